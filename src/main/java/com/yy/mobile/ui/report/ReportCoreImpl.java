/*
 * Implements the report core by showing a list dialog of reasons from the report_reasons array.
 * Choosing one passes the reported uid and that reason's text to the listener.
 */
package com.yy.mobile.ui.report;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.report.IReportCore;

@DartsRegister(dependent = IReportCore.class)
public class ReportCoreImpl extends AbstractBaseCore implements IReportCore {
    /** Shows the report reasons; the reason the user picks is handed to the listener. */
    @Override
    public void showReportView(Activity activity, final long uid, final OnReportListener listener) {
        // The array is kept final, so the click handler maps the tapped index back to the same
        // text the dialog showed.
        final String[] reasons = activity.getResources().getStringArray(R.array.report_reasons);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.report_title)
                .setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped item's index into reasons. Closing the dialog
                        // without choosing never calls the listener.
                        listener.onReport(uid, reasons[which]);
                    }
                })
                .show();
    }
}
