// Stand-in for the host's home core: keeps the row positions shown, by pager id, and the
// sub-navigation page's tab.
package com.yy.mobile.plugin.homeapi.core;

import com.yymobile.core.live.livedata.DoubleItemInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeCoreImpl implements IHomeCore {
    private final Map<String, List<DoubleItemInfo>> positions = new ConcurrentHashMap<>();

    @Override
    public List<DoubleItemInfo> getStaticAllPostion(String pagerId) {
        return positions.get(pagerId);
    }

    @Override
    public void removeStaticAllPosition(String pagerId) {
        positions.remove(pagerId);
    }

    private volatile int subActivityIndex = -1;

    /** Keeps the tab the sub-navigation page shows. */
    @Override
    public void setSubActivityIndex(int index) {
        subActivityIndex = index;
    }
}
