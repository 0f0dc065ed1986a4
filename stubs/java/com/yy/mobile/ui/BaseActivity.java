// Stand-in for the host's base activity: a support FragmentActivity with the login, network and
// dialog helpers its screens call, and the injection of their @Autowired fields.
package com.yy.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.NetworkUtils;

public class BaseActivity<P, V> extends FragmentActivity {
    private DialogLinkManager dialogLinkManager;

    public Context getContext() {
        return this;
    }

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    public boolean checkActivityValid() {
        return !isFinishing() && !isDestroyed();
    }

    /** Returns false and shows a toast when there is no network. */
    public boolean checkNetToast() {
        boolean result = NetworkUtils.isNetworkAvailable(this);
        if (!result) {
            SingleToastUtil.showToast(this, R.string.str_network_not_capable);
        }
        return result;
    }

    public DialogLinkManager getDialogLinkManager() {
        if (dialogLinkManager == null) {
            dialogLinkManager = new DialogLinkManager(this);
        }
        return dialogLinkManager;
    }

    private Handler handler;

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Fills the screen's @Autowired fields from its intent, as the host's base activity does. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        handleStatusBar();
    }

    /** Runs after each setContentView. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        configView();
    }

    /** A screen that colours the status bar itself returns true. */
    protected boolean handleStatusBar() {
        return false;
    }

    /** A screen adjusts its views here once the content view is set. */
    protected void configView() {
    }
}
