// Stand-in for the host's live-link web page addresses.
package com.yymobile.core;

public class LinkUriProvider {
    public static final String LIVE_ROOM_MANAGE = "https://web.platform.example/mobileLive/liveRoomManage.html";
}
