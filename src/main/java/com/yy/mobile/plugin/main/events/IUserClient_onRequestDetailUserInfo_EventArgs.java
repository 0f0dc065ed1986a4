/*
 * Immutable result of a detailed user-info lookup: the user id asked for, the info, a local-data
 * flag and an error code, each returned unchanged by its getter.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.user.UserInfo;

/**
 * Posted by the user core with the detailed info of a user.
 */
public final class IUserClient_onRequestDetailUserInfo_EventArgs {
    private final long mUserId;
    /**
     * Holds whatever the poster passed, null included; nothing here checks it.
     */
    private final UserInfo mInfo;
    private final boolean mIsLocalData;
    private final int mError;

    public IUserClient_onRequestDetailUserInfo_EventArgs(long userId, UserInfo info, boolean isLocalData, int error) {
        mUserId = userId;
        mInfo = info;
        mIsLocalData = isLocalData;
        mError = error;
    }

    public long getUserId() {
        return mUserId;
    }

    public UserInfo getInfo() {
        return mInfo;
    }

    public boolean getIsLocalData() {
        return mIsLocalData;
    }

    public int getError() {
        return mError;
    }
}
