// Stand-in for the host's user info: the avatar fields read here.
package com.yymobile.core.user;

public class UserInfo {
    public String iconUrl_100_100;
    public int iconIndex;
    public String iconUrl_144_144;
    public String iconUrl;
    public long userId;
}
