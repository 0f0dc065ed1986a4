package com.yy.mobile.plugin.main.events;

/**
 * Posted by the social core when the Nearby tab is hidden or shown again.
 */
public final class ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs {
    private final boolean mHidden;

    /**
     * True when the tab is hidden, false when it is shown again.
     */
    public ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs(boolean hidden) {
        mHidden = hidden;
    }

    public boolean getHidden() {
        return mHidden;
    }
}
