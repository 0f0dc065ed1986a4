// Stand-in for the host's login SDK wrapper: clearing a user's credentials signs them out.
package com.yy.mobile.sdkwrapper.login;

import com.yy.mobile.bizmodel.login.LoginUtil;

public class LoginProtocol {
    public static class Factory {
        private static final LoginProtocol INSTANCE = new LoginProtocol();

        public static LoginProtocol get() {
            return INSTANCE;
        }
    }

    public void clearCredit(long uid) {
        LoginUtil.signOut();
    }
}
