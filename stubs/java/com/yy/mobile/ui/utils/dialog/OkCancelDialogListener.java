// Stand-in for the host's listener of a dialog's OK and cancel buttons.
package com.yy.mobile.ui.utils.dialog;

public interface OkCancelDialogListener {
    void onCancel();

    void onOk();
}
