package com.yy.mobile.ui.home;

/**
 * A home tab's page, told when its tab is tapped twice and when the tab changes.
 */
public interface ITabAction {
    /**
     * Called when the tab is tapped again while showing.
     */
    void onTabDoubleClick();

    void onTabChange();
}
