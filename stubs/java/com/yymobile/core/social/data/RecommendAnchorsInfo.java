// Stand-in for the host's nearby recommended-anchors module.
package com.yymobile.core.social.data;

import java.util.List;

public class RecommendAnchorsInfo {
    public List<LiveItemInfo> recommendList;
}
