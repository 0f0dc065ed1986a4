/*
 * Carries a SpannableStringBuilder by reference; since the builder is mutable, edits made after
 * posting are seen by every receiver.
 */
package com.yy.mobile.plugin.main.events;

import android.text.SpannableStringBuilder;

/**
 * Posted with the live-notice text to show.
 */
public final class ILiveClient_updateLiveNoticeView_EventArgs {
    private final SpannableStringBuilder mBuilder;

    public ILiveClient_updateLiveNoticeView_EventArgs(SpannableStringBuilder builder) {
        mBuilder = builder;
    }

    public SpannableStringBuilder getBuilder() {
        return mBuilder;
    }
}
