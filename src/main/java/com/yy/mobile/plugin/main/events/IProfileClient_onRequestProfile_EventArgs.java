package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.EntUserInfo;

/**
 * Posted with the reply to a profile request.
 */
public final class IProfileClient_onRequestProfile_EventArgs {
    private final EntUserInfo mInfo;

    /**
     * Holds the info as passed, with no null check.
     */
    public IProfileClient_onRequestProfile_EventArgs(EntUserInfo info) {
        mInfo = info;
    }

    public EntUserInfo getInfo() {
        return mInfo;
    }
}
