// Stand-in for the host's live-home sub tab.
package com.yymobile.core.live.livenav;

public class SubLiveNavItem {
    public String biz;
}
