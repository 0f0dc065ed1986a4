// Stand-in for the host's login state: logged out until a test or the host example signs a user in.
// Signing in and out posts the auth events that the host's login posts.
package com.yy.mobile.bizmodel.login;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;

public class LoginUtil {
    private static long uid;

    public static boolean isLogined() {
        return uid != 0;
    }

    public static long getUid() {
        return uid;
    }

    public static void signIn(long userId) {
        uid = userId;
        RxBus.getDefault().post(new IAuthClient_onLoginSucceed_EventArgs(userId));
    }

    public static void signOut() {
        uid = 0;
        RxBus.getDefault().post(new IAuthClient_onLogout_EventArgs());
    }
}
