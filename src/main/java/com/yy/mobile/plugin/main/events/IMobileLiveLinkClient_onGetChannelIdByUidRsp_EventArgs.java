package com.yy.mobile.plugin.main.events;

/**
 * Posted with the reply to a user's channel query: the result (0 on success), the channel id and
 * its short id.
 */
public final class IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs {
    private final int mResult;
    private final long mCid;
    private final long mShortCid;

    /**
     * Both ids are longs stored as given. Nothing ties them to the result code here.
     */
    public IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs(int result, long cid, long shortCid) {
        mResult = result;
        mCid = cid;
        mShortCid = shortCid;
    }

    public int getResult() {
        return mResult;
    }

    public long getCid() {
        return mCid;
    }

    public long getShortCid() {
        return mShortCid;
    }
}
