// Stand-in for the host's dialog manager: shows one dialog at a time in the given activity.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class DialogLinkManager {
    private final Context context;
    private AlertDialog dialog;

    public DialogLinkManager(Context context) {
        this.context = context;
    }

    public void showDialog(BaseDialog baseDialog) {
        dismissDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        baseDialog.build(builder);
        dialog = builder.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
