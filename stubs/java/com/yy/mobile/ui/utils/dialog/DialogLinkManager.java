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

    /** A menu of the buttons and a cancel button; a tapped button closes the menu and runs its action. */
    public void showCommonPopupDialog(java.util.List<com.yy.mobile.ui.widget.dialog.ButtonItem> items, String cancel,
                                      boolean cancelable, boolean canceledOnTouchOutside) {
        dismissDialog();
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).text;
        }
        dialog = new AlertDialog.Builder(context).setCancelable(cancelable)
                .setItems(texts, (d, which) -> items.get(which).listener.onClick())
                .setNegativeButton(cancel, null).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
