// Stand-in for the host's nearby (social) core interface.
package com.yymobile.core.social;

import com.yymobile.core.social.data.ThreeLiveInfo;

import java.util.List;

public interface INearCore {
    void requestNearByLive(int page);

    boolean getIsBDLocationValid();

    void setCurrentItemId(int position);

    void delLbs();

    void notifyNearByHiddenChanged(boolean hidden);

    int getShowNearByPeople();

    List<ThreeLiveInfo> getStatisticItemInfo();

    void addStatisticItemInfo(ThreeLiveInfo info);
}
