// Stand-in for the host's label page tab: its label, name, source, the tabs it came from and its module.
package com.yymobile.core.live.livenav;

public class LabelNavInfo {
    public String label;
    public String tabName;
    public String from;
    public LiveNavInfo liveNavInfo;
    public SubLiveNavItem subLiveNavItem;
    public int moduleId;
}
