package com.yy.mobile.plugin.main.events;

/**
 * Posted when the follow tab is shown or hidden.
 */
public final class OnFollowPageVisibleChangedEvent {
    /**
     * True when the follow tab has been shown, false when it has been hidden.
     */
    private final boolean mVisible;

    public OnFollowPageVisibleChangedEvent(boolean visible) {
        mVisible = visible;
    }

    public boolean getVisible() {
        return mVisible;
    }
}
