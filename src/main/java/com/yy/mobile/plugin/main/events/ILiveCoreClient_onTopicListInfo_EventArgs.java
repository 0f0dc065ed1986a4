package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.SpeItemInfo;

import java.util.ArrayList;

/**
 * Posted with a page of topics: the result code (-1 on failure), the topics, the page asked for
 * and whether it is the last (1).
 */
public final class ILiveCoreClient_onTopicListInfo_EventArgs {
    private final int mCode;
    private final ArrayList<SpeItemInfo> mData;
    private final int mPage;
    private final int mIsLast;

    /**
     * Same shape as the preview event, but takes an ArrayList. Page and isLast are raw ints, and
     * the list is held as passed.
     */
    public ILiveCoreClient_onTopicListInfo_EventArgs(int code, ArrayList<SpeItemInfo> data, int page, int isLast) {
        mCode = code;
        mData = data;
        mPage = page;
        mIsLast = isLast;
    }

    public int getCode() {
        return mCode;
    }

    public ArrayList<SpeItemInfo> getData() {
        return mData;
    }

    public int getPage() {
        return mPage;
    }

    public int getIsLast() {
        return mIsLast;
    }
}
