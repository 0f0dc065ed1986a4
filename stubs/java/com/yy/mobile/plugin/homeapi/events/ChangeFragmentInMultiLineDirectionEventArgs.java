// Stand-in for the host's event that asks the multi-line home page to add a fragment to one of its
// containers, or to remove it.
package com.yy.mobile.plugin.homeapi.events;

import android.support.v4.app.Fragment;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class ChangeFragmentInMultiLineDirectionEventArgs {
    private final Fragment fragment;
    private final boolean add;

    public ChangeFragmentInMultiLineDirectionEventArgs(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, Fragment fragment,
                                                       int containerId, int type, boolean add, String targetFragmentName) {
        this.fragment = fragment;
        this.add = add;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public boolean isAdd() {
        return add;
    }
}
