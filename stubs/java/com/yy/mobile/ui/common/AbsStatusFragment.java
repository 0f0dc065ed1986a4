// Stand-in for the host's base of the status fragments (loading, empty, need-login) shown in a
// screen's status layout: the retry listener and the network check.
package com.yy.mobile.ui.common;

import android.support.v4.app.Fragment;
import android.view.View;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;

public class AbsStatusFragment extends Fragment {
    protected View.OnClickListener mLoadListener;

    /** Returns false and shows a toast when there is no network. */
    public boolean checkNetToast() {
        boolean result = NetworkUtils.isNetworkAvailable(getContext());
        if (!result) {
            SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable);
        }
        return result;
    }

    public void setListener(View.OnClickListener listener) {
        mLoadListener = listener;
    }
}
