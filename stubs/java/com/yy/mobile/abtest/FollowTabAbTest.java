// Stand-in for the host's follow-tab A/B test, in its default group: the notice text is the prefix,
// the highlighted subject and the suffix, and new-live notices are shown.
package com.yy.mobile.abtest;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class FollowTabAbTest {
    public SpannableStringBuilder generateLiveNoticeSpannableBuilder(String subject, String prefix, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix).append(subject);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDD00")), prefix.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder.append(suffix);
    }

    public boolean isNeedShowNewLiveNotice() {
        return true;
    }

    /** The default group is no experiment, so a start-live click has nothing to report. */
    public void sendClickStartLiveEvent() {
    }
}
