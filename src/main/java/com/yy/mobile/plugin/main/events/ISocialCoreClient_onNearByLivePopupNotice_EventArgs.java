package com.yy.mobile.plugin.main.events;

import com.yymobile.core.social.data.LiveItemInfo;

/**
 * Posted by the social core when a nearby anchor starts a live to be shown as a popup notice.
 */
public final class ISocialCoreClient_onNearByLivePopupNotice_EventArgs {
    private final LiveItemInfo mInfo;

    /**
     * The live info is held as passed, with no null check.
     */
    public ISocialCoreClient_onNearByLivePopupNotice_EventArgs(LiveItemInfo info) {
        mInfo = info;
    }

    public LiveItemInfo getInfo() {
        return mInfo;
    }
}
