// Stand-in for the host's nearby row of three live entries (left, middle, right).
package com.yymobile.core.social.data;

public class ThreeLiveInfo {
    public LiveItemInfo left;
    public LiveItemInfo middle;
    public LiveItemInfo right;
}
