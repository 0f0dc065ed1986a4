// Stand-in for the host's live-home banner item.
package com.yymobile.core.live.livedata;

public class BannerItemInfo {
    public int id;
    public String url;
    public String thumb;
    public String dataText;
    public String dataColor;
    public int type;
    public int dataType;
    public long sid;
    public long ssid;
    public long uid;
    public String tpl;
}
