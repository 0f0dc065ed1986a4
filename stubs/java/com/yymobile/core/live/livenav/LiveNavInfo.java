// Stand-in for the host's live-home top tab: its biz and its sub tabs.
package com.yymobile.core.live.livenav;

import java.util.List;

public class LiveNavInfo {
    public String biz;
    public List<SubLiveNavItem> navs;
}
