package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;

import java.util.List;

/**
 * Posted with a part of a label's page: its rows, whether it is the last part (1), and the
 * page's key.
 */
public final class ILiveCoreClient_onRequestLabelPage_EventArgs {
    private final List<LineData> mData;
    private final int mIsLast;
    private final String mTag;

    /**
     * The argument order differs from the more-page event: here the flag comes before the key. The
     * list is held as passed.
     */
    public ILiveCoreClient_onRequestLabelPage_EventArgs(List<LineData> data, int isLast, String tag) {
        mData = data;
        mIsLast = isLast;
        mTag = tag;
    }

    public List<LineData> getData() {
        return mData;
    }

    public int getIsLast() {
        return mIsLast;
    }

    public String getTag() {
        return mTag;
    }
}
