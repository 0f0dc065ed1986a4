// Stand-in for the host's person-info bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class PersonInfoHandlerApi extends BaseApi {

    /** Told the user's info once it is fetched. */
    public interface UserInfoListener {
        void onRetrieve(com.yymobile.core.user.UserInfo info);
    }
}
