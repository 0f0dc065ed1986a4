// Stand-in for the host's user core interface.
package com.yymobile.core.user;

public interface IUserCore {
    UserInfo getCacheLoginUserInfo();
}
