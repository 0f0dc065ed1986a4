package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;

import java.util.List;

/**
 * Posted with a later part of a live page: its rows, whether it is the last part, and the page's id.
 */
public final class ILiveCoreClient_onRequestMorePage_EventArgs {
    private final List<LineData> mData;
    private final int mIsLast;
    private final String mPageId;

    /**
     * The list is held as passed. isLast is a raw int, and the page id is not checked for null.
     */
    public ILiveCoreClient_onRequestMorePage_EventArgs(List<LineData> data, int isLast, String pageId) {
        mData = data;
        mIsLast = isLast;
        mPageId = pageId;
    }

    public List<LineData> getData() {
        return mData;
    }

    public int getIsLast() {
        return mIsLast;
    }

    public String getPageId() {
        return mPageId;
    }
}
