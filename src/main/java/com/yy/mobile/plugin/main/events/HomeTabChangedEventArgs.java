package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

/**
 * Posted when a live page becomes the one shown: who shows it and its tab and sub tab.
 */
public final class HomeTabChangedEventArgs {
    private final String mFrom;
    private final LiveNavInfo mNavInfo;
    private final SubLiveNavItem mSubNavInfo;

    /**
     * None of the three values is checked for null. The objects are held as passed, so later
     * changes to them show through.
     */
    public HomeTabChangedEventArgs(String from, LiveNavInfo navInfo, SubLiveNavItem subNavInfo) {
        mFrom = from;
        mNavInfo = navInfo;
        mSubNavInfo = subNavInfo;
    }

    public String getFrom() {
        return mFrom;
    }

    public LiveNavInfo getNavInfo() {
        return mNavInfo;
    }

    public SubLiveNavItem getSubNavInfo() {
        return mSubNavInfo;
    }
}
