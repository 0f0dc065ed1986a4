// Stand-in for the host's message dialog with one button.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;

public class OkDialog extends BaseDialog {
    private final String message;
    private final String okText;
    private final boolean cancelable;
    private final OkDialogListener listener;

    public OkDialog(String message, String okText, int okTextColor, boolean cancelable, OkDialogListener listener) {
        this.message = message;
        this.okText = okText;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    void build(AlertDialog.Builder builder) {
        builder.setMessage(message).setCancelable(cancelable).setPositiveButton(okText != null ? okText
                : builder.getContext().getString(android.R.string.ok), (dialog, which) -> listener.onOk());
    }

    /** The host's form with the platform's OK text; only cancelable changes the alert dialog here. */
    public OkDialog(String message, boolean cancelable, boolean canceledOnTouchOutside, boolean messageCenter, OkDialogListener listener) {
        this(message, null, 0, cancelable, listener);
    }
}
