// Stand-in for the host's OK/cancel listener whose buttons do nothing unless overridden.
package com.yy.mobile.ui.utils.dialog;

public class BaseOkCancelDialogListener implements OkCancelDialogListener {
    @Override
    public void onCancel() {
    }

    @Override
    public void onOk() {
    }
}
