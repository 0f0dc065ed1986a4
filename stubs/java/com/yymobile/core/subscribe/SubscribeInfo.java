// Stand-in for the host's subscription entry (a followed anchor).
package com.yymobile.core.subscribe;

public class SubscribeInfo {
    public long uid;
    public long topCid;
    public long subCid;
    public int anchorAuthV;
    public String name;
    public String portraitUrl;
    public int portraitIndex;
    public boolean isLiving;
    public String token;
}
