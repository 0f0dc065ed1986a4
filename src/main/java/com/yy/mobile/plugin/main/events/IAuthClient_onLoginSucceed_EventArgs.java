package com.yy.mobile.plugin.main.events;

/**
 * Posted when a user has logged in.
 */
public final class IAuthClient_onLoginSucceed_EventArgs {
    private final long mUid;

    /**
     * The uid is stored as given, with no check.
     */
    public IAuthClient_onLoginSucceed_EventArgs(long uid) {
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }
}
