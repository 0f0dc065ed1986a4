// Stand-in for the host's page of a PagerSelectedAdapter: told when its page is selected or left;
// its reload and empty states show in the view's status_layout, where a tap on the reload state
// calls the page's load listener and a tap on the empty state its no-data listener.
package com.yy.mobile.ui.widget.pager;

import android.view.View;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.widget.BaseFragment;

public class PagerFragment extends BaseFragment {
    protected boolean isSelected;

    public void onSelected(int position) {
        isSelected = true;
    }

    public void onUnSelected(int position) {
        isSelected = false;
    }

    /** The pager has settled on this page. */
    public void onPageScrollComplete(int position) {
    }

    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    public void showReload(View view, int drawable, int text) {
        showNoData(view, drawable, getString(text == 0 ? R.string.str_network_not_capable : text), getLoadListener());
    }

    @Override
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
