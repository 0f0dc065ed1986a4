/*
 * Holds one reply page of live anchors: the constructor stores the values as given and the getters
 * return them, with the list kept by reference, not copied.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;

import java.util.List;

/**
 * Posted with the followed anchors who are live, for the user whose uid it carries.
 */
public final class ILivePushClient_onQueryLivePushList_EventArgs {
    private final int mResult;
    private final int mPageNo;
    private final int mEndFlag;
    private final int mSize;
    private final List<SubscriptionInfo> mList;
    private final long mUid;

    public ILivePushClient_onQueryLivePushList_EventArgs(int result, int pageNo, int endFlag, int size, List<SubscriptionInfo> list, long uid) {
        mResult = result;
        mPageNo = pageNo;
        mEndFlag = endFlag;
        // Size is passed in on its own, not taken from the list, so it may differ from
        // getList().size().
        mSize = size;
        mList = list;
        mUid = uid;
    }

    public int getResult() {
        return mResult;
    }

    public int getPageNo() {
        return mPageNo;
    }

    public int getEndFlag() {
        return mEndFlag;
    }

    public int getSize() {
        return mSize;
    }

    public List<SubscriptionInfo> getList() {
        return mList;
    }

    public long getUid() {
        return mUid;
    }
}
