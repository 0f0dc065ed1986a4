package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.LineData;

import java.util.List;

/**
 * Posted with the first part of a live page: its rows, the page's id and whether more parts follow.
 */
public final class ILiveCoreClient_onRequestHomePage_EventArgs {
    private final List<LineData> mData;
    private final String mPageId;
    private final int mHasPageable;

    /**
     * hasPageable is an int flag, not a boolean. The rows list is held as passed and is not
     * checked for null.
     */
    public ILiveCoreClient_onRequestHomePage_EventArgs(List<LineData> data, String pageId, int hasPageable) {
        mData = data;
        mPageId = pageId;
        mHasPageable = hasPageable;
    }

    public List<LineData> getData() {
        return mData;
    }

    public String getPageId() {
        return mPageId;
    }

    public int getHasPageable() {
        return mHasPageable;
    }
}
