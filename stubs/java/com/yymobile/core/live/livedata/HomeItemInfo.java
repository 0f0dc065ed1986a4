// Stand-in for the host's live-home item (one room in a row).
package com.yymobile.core.live.livedata;

public class HomeItemInfo {
    public long uid;
    public long sid;
    public int pos;
    public String token;
    public int moduleId;
    public int type;
    public int id;
    public int eventId;
    public boolean isFollow;
    public int calendarStatus;
    public String calendarTitle;
    public String calendarUrl;
    public long timeStart;
}
