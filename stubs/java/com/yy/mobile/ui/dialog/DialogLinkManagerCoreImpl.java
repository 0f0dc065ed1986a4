// Stand-in for the host's dialog-manager core: the dialog manager of the activity in front.
package com.yy.mobile.ui.dialog;

import android.app.Activity;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.activity.YYActivityManager;

public class DialogLinkManagerCoreImpl implements IDialogLinkManagerCore {
    @Override
    public DialogLinkManager getDialogLinkManager() {
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        return activity instanceof BaseActivity ? ((BaseActivity<?, ?>) activity).getDialogLinkManager()
                : new DialogLinkManager(activity);
    }
}
