// Stand-in for the host's pager page fragment: a base fragment whose loading, reload, network-error
// and empty states show in the view's status_layout; a tap on the reload or network-error state
// calls the page's load listener, a tap on the empty state its no-data listener.
package com.yy.mobile.ui.widget.pager;

import android.view.View;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.NetworkUtils;

public class PagerFragment extends BaseLinkFragment {
    /** The pager has settled on this page. */
    public void onPageScrollComplete(int position) {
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
        showLoading(getView());
    }

    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    public void showReload(View view, int drawable, int text) {
        showNoData(view, drawable, getString(text == 0 ? R.string.str_network_not_capable : text), getLoadListener());
    }

    public void showNetworkErr() {
        showReload(getView(), 0, 0);
    }

    public void showNoData(int drawable, String text) {
        showNoData(getView(), drawable, text, getNoMobileLiveDataListener());
    }

    public View.OnClickListener getLoadListener() {
        return null;
    }

    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }
}
