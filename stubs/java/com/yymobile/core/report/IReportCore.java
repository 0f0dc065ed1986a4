// Stand-in for the host's report core interface, which this plug-in implements.
package com.yymobile.core.report;

import android.app.Activity;

public interface IReportCore {
    /** Told the reason the user chose to report a user for. */
    interface OnReportListener {
        void onReport(long uid, String reason);
    }

    void showReportView(Activity activity, long uid, OnReportListener listener);
}
