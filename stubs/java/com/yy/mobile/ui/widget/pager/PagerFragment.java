// Stand-in for the host's page of a PagerSelectedAdapter: told when its page is selected or left.
package com.yy.mobile.ui.widget.pager;

import com.yy.mobile.ui.widget.BaseFragment;

public class PagerFragment extends BaseFragment {
    protected boolean isSelected;

    public void onSelected(int position) {
        isSelected = true;
    }

    public void onUnSelected(int position) {
        isSelected = false;
    }
}
