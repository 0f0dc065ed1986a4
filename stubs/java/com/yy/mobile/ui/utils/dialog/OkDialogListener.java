// Stand-in for the host's listener of a dialog's only button.
package com.yy.mobile.ui.utils.dialog;

public interface OkDialogListener {
    void onOk();
}
