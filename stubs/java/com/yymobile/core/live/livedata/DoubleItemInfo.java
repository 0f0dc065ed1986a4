// Stand-in for the host's live-home row of two items and the module type it came from.
package com.yymobile.core.live.livedata;

public class DoubleItemInfo {
    public HomeItemInfo first;
    public HomeItemInfo second;
    public int fromType;
}
