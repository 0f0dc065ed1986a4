package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.SpeItemInfo;

import java.util.List;

/**
 * Posted with a page of upcoming lives: the result code (-1 on failure), the lives, the page
 * asked for and whether it is the last (1).
 */
public final class ILiveCoreClient_onPreviewInfo_EventArgs {
    private final int mCode;
    private final List<SpeItemInfo> mData;
    private final int mPage;
    private final int mIsLast;

    /**
     * The list is held as passed, not copied, and is not checked for null. Page and isLast are raw
     * ints.
     */
    public ILiveCoreClient_onPreviewInfo_EventArgs(int code, List<SpeItemInfo> data, int page, int isLast) {
        mCode = code;
        mData = data;
        mPage = page;
        mIsLast = isLast;
    }

    public int getCode() {
        return mCode;
    }

    public List<SpeItemInfo> getData() {
        return mData;
    }

    public int getPage() {
        return mPage;
    }

    public int getIsLast() {
        return mIsLast;
    }
}
