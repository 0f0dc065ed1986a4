/*
 * Immutable holder: the constructor stores six values once and each getter returns its value
 * unchanged. Both times are strings, so comparing them with the current time needs parsing first.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted with a user's noble status and its expiry, times in seconds.
 */
public final class IEntIdentityClient_onNobleOverDue_EventArgs {
    private final int mResult;
    private final long mUserid;
    /**
     * Kept as an int, not a boolean, so readers test its value rather than its truth.
     */
    private final int mIsOverdue;
    private final String mOverTime;
    private final String mNowTime;
    private final int mRenewNum;

    public IEntIdentityClient_onNobleOverDue_EventArgs(int result, long userid, int isOverdue, String overTime, String nowTime, int renewNum) {
        mResult = result;
        mUserid = userid;
        mIsOverdue = isOverdue;
        mOverTime = overTime;
        mNowTime = nowTime;
        mRenewNum = renewNum;
    }

    public int getResult() {
        return mResult;
    }

    public long getUserid() {
        return mUserid;
    }

    public int getIsOverdue() {
        return mIsOverdue;
    }

    public String getOverTime() {
        return mOverTime;
    }

    public String getNowTime() {
        return mNowTime;
    }

    public int getRenewNum() {
        return mRenewNum;
    }
}
