// Stand-in for the host's message dialog with OK and cancel buttons.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;

public class OkCancelDialog extends BaseDialog {
    private final String message;
    private final boolean cancelable;
    private final OkCancelDialogListener listener;

    public OkCancelDialog(String message, boolean cancelable, OkCancelDialogListener listener) {
        this.message = message;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    @Override
    void build(AlertDialog.Builder builder) {
        builder.setMessage(message).setCancelable(cancelable);
        if (okText == null) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOk())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel());
        } else {
            builder.setPositiveButton(okText, (dialog, which) -> listener.onOk())
                    .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel());
        }
    }

    private String okText;
    private String cancelText;

    /** With the buttons' own texts; an alert dialog is always cancelled by a touch outside when cancelable. */
    public OkCancelDialog(String message, String okText, String cancelText, boolean cancelable,
                          boolean canceledOnTouchOutside, OkCancelDialogListener listener) {
        this(message, cancelable, listener);
        this.okText = okText;
        this.cancelText = cancelText;
    }
}
