// Stand-in for the host's interface of a page that scrolls to its head and refreshes.
package com.yy.mobile.ui.refreshutil;

public interface IRefreshToHead {
    void refreshData();
}
