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
        builder.setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onOk())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onCancel());
    }
}
