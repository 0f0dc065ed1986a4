package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;

/**
 * Posted with the anchor that a new live notice names.
 */
public final class NewUpdateLiveNoticeViewEventArgs {
    /**
     * The anchor's subscription info, stored as given.
     */
    private final SubscriptionInfo mInfo;

    public NewUpdateLiveNoticeViewEventArgs(SubscriptionInfo info) {
        mInfo = info;
    }
}
