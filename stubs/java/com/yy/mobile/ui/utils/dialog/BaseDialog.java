// Stand-in for the host's dialog description, which DialogLinkManager shows as an alert dialog.
package com.yy.mobile.ui.utils.dialog;

import android.app.AlertDialog;

public abstract class BaseDialog {
    abstract void build(AlertDialog.Builder builder);
}
