// Stand-in for the host's nearby banner module: its banner items.
package com.yymobile.core.social.data;

import com.yymobile.core.live.livedata.BannerItemInfo;

import java.util.List;

public class BannerInfo {
    public List<BannerItemInfo> data;
}
