package com.yy.mobile.plugin.main.events;

import com.yy.mobile.plugin.homeapi.action.BookCheckRsp;

/**
 * Posted with the result of booking or cancelling a programme.
 */
public final class BookRspEventArgs {
    private final BookCheckRsp mRsp;

    /**
     * No null check is made; getRsp returns whatever was passed.
     */
    public BookRspEventArgs(BookCheckRsp rsp) {
        mRsp = rsp;
    }

    public BookCheckRsp getRsp() {
        return mRsp;
    }
}
