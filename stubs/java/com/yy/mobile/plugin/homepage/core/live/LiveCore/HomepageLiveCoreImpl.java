// Stand-in for the homepage plug-in's live core: keeps each page's nearby-tab places; the area
// and biz maps, which the host gets from its server, are asked of the stand-in server.
package com.yy.mobile.plugin.homepage.core.live.LiveCore;

import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.NearTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepageLiveCoreImpl implements IHomepageLiveCore {
    private final Map<String, NearTabInfo> nearTabInfos = new HashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, List<String>> getAreaMap() {
        return (Map<String, List<String>>) EntServer.query("IHomepageLiveCore.getAreaMap");
    }

    @Override
    public synchronized NearTabInfo getNearTabInfo(String pageId) {
        return nearTabInfos.get(pageId);
    }

    private synchronized NearTabInfo nearTabInfo(String pageId) {
        NearTabInfo info = nearTabInfos.get(pageId);
        if (info == null) {
            info = new NearTabInfo();
            nearTabInfos.put(pageId, info);
        }
        return info;
    }

    @Override
    public void setNearInfoIsChooseLoc(boolean isChooseLoc, String pageId) {
        nearTabInfo(pageId).isChooseLoc = isChooseLoc;
    }

    @Override
    public void setNearInfoChooseLoc(String prv, String city, String pageId) {
        NearTabInfo info = nearTabInfo(pageId);
        info.choosePrv = prv;
        info.chooseCity = city;
    }

    @Override
    public void setNearInfoLocalChooseLoc(String prv, String city, String pageId) {
        NearTabInfo info = nearTabInfo(pageId);
        info.localChoosePrv = prv;
        info.localChooseCity = city;
    }

    /** Nothing here selects a sub tab, so none is selected: -1. */
    @Override
    public int getSubNavSelected(String biz) {
        return -1;
    }

    @Override
    public HashMap<String, String> getBizMap() {
        return EntServer.query("IHomepageLiveCore.getBizMap");
    }
}
