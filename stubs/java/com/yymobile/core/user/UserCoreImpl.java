// Stand-in for the host's user core: the signed-in user's cached info is asked of the stand-in server.
package com.yymobile.core.user;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.ent.EntServer;

public class UserCoreImpl implements IUserCore {
    @Override
    public UserInfo getCacheLoginUserInfo() {
        return EntServer.query("IUserCore.getCacheLoginUserInfo", LoginUtil.getUid());
    }
}
