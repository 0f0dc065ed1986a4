// Stand-in for the host's home core interface: the row positions each pager has shown and the
// sub-navigation page's tab.
package com.yy.mobile.plugin.homeapi.core;

import com.yymobile.core.live.livedata.DoubleItemInfo;

import java.util.List;

public interface IHomeCore {
    List<DoubleItemInfo> getStaticAllPostion(String pagerId);

    void removeStaticAllPosition(String pagerId);

    void setSubActivityIndex(int index);
}
