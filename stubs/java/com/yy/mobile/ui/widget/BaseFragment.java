// Stand-in for the host's widget base fragment on BaseLinkFragment: the login and network checks,
// the loading and network-error states in the view's status_layout, and the dialog manager.
package com.yy.mobile.ui.widget;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.NetworkUtils;

public class BaseFragment extends BaseLinkFragment<Object, Object> {
    private DialogLinkManager dialogLinkManager;

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getContext());
    }

    /** Returns false and shows a toast when there is no network. */
    public boolean checkNetToast() {
        boolean result = isNetworkAvailable();
        if (!result) {
            SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable);
        }
        return result;
    }

    public void showLoading() {
        showLoading(getView(), 0, 0);
    }

    public void showNetworkErr() {
        showNoData(getView(), 0, getString(R.string.str_network_not_capable), null);
    }

    public DialogLinkManager getLinkDialogManager() {
        if (dialogLinkManager == null) {
            dialogLinkManager = new DialogLinkManager(getActivity());
        }
        return dialogLinkManager;
    }
}
