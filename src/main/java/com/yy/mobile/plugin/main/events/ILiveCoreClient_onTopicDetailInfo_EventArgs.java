package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.SpeItemInfo;

import java.util.ArrayList;

/**
 * Posted on the plug-in bus with a topic's entries: the result code (-1 on failure) and the
 * entries.
 */
public final class ILiveCoreClient_onTopicDetailInfo_EventArgs {
    private final int mCode;
    private final ArrayList<SpeItemInfo> mData;

    /**
     * Takes an ArrayList rather than any List. The list is held as passed and is not checked for
     * null.
     */
    public ILiveCoreClient_onTopicDetailInfo_EventArgs(int code, ArrayList<SpeItemInfo> data) {
        mCode = code;
        mData = data;
    }

    public int getCode() {
        return mCode;
    }

    public ArrayList<SpeItemInfo> getData() {
        return mData;
    }
}
