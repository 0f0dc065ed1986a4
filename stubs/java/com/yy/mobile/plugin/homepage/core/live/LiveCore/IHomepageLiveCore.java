// Stand-in for the homepage plug-in's live core interface (area map, nearby-tab places, sub tabs,
// page parts, label page).
package com.yy.mobile.plugin.homepage.core.live.LiveCore;

import com.yymobile.core.live.livedata.NearTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IHomepageLiveCore {
    Map<String, List<String>> getAreaMap();

    NearTabInfo getNearTabInfo(String pageId);

    void setNearInfoIsChooseLoc(boolean isChooseLoc, String pageId);

    void setNearInfoChooseLoc(String prv, String city, String pageId);

    void setNearInfoLocalChooseLoc(String prv, String city, String pageId);

    int getSubNavSelected(String biz);

    HashMap<String, String> getBizMap();

    void requestHomePage(com.yymobile.core.live.livenav.LiveNavInfo navInfo, com.yymobile.core.live.livenav.SubLiveNavItem subNavInfo,
                         String pageId, int loadType);

    void requestMorePage(com.yymobile.core.live.livenav.LiveNavInfo navInfo, com.yymobile.core.live.livenav.SubLiveNavItem subNavInfo,
                         int moduleId, int page, int index, String pageId);

    com.yymobile.core.live.livenav.LabelNavInfo getLabelNavInfo();

    void setLabelNavInfo(com.yymobile.core.live.livenav.LabelNavInfo info);

    void requestLabelPage(String label, int page, int moduleId, String firstPageKey);

    void setSubHomeCurPos(int position);
    int getCurPos();

    void setCurPos(int curPos);
}
