// Stand-in for the host's profile core interface.
package com.yymobile.core.profile;

public interface IProfileCore {
    void requestProfile(long uid);
}
