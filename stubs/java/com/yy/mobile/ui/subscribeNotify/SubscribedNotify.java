// Stand-in for the host's booking notices: the cancel confirmation is an alert dialog whose answer
// goes to the callback; the success notice is a toast.
package com.yy.mobile.ui.subscribeNotify;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class SubscribedNotify {
    public enum TYPE {
        Booking
    }

    public interface CancelSubcribedCallback {
        void callBack(boolean isOk);
    }

    private static final SubscribedNotify INSTANCE = new SubscribedNotify();

    public static SubscribedNotify instance() {
        return INSTANCE;
    }

    public void cancelSubcribedNotifyMessage(Context context, TYPE type, final CancelSubcribedCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("确定取消预约？")
                .setPositiveButton("确定", (dialog, which) -> callback.callBack(true))
                .setNegativeButton("取消", (dialog, which) -> callback.callBack(false))
                .show();
    }

    public void subcribedSuceefulNotifyMessage(Context context, TYPE type) {
        Toast.makeText(context, "预约成功", Toast.LENGTH_SHORT).show();
    }
}
