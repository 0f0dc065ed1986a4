// Stand-in for the host's user profile: the user and the channel ids of an anchor.
package com.yymobile.core.profile;

public class EntUserInfo {
    public long uid;
    public int userType;
    public long roomId;
    public long roomIdLong;
    public long topId;
    public long subId;
}
