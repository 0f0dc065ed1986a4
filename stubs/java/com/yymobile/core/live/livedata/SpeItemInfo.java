// Stand-in for the host's special-list entry: a preview (upcoming live) or a topic.
package com.yymobile.core.live.livedata;

public class SpeItemInfo {
    public int viewType;
    public int eventId;
    public int previewType;
    public int calendarStatus;
    public int fans;
    public long timeStart;
    public boolean isFollow;
    public long uid;
    public String title;
    public String desc;
    public String cycleTips;
    public String thumb;
    public String video;
    public String calendarTitle;
    public String calendarUrl;
    public String url;
    public String pic;
    public String name;
}
