// Stand-in for the host's answer to a booking: its code (0 done, -1 failed, -2 cancelled), event and state.
package com.yy.mobile.plugin.homeapi.action;

public class BookCheckRsp {
    public final int code;
    public final int eventId;
    public final boolean isFollow;

    public BookCheckRsp(int code, int eventId, boolean isFollow) {
        this.code = code;
        this.eventId = eventId;
        this.isFollow = isFollow;
    }
}
