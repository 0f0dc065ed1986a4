// Stand-in for the homepage plug-in's live core: keeps each page's nearby-tab places, the label
// page's label and the sub-navigation page's tab; the pages' parts and the area
// and biz maps, which the host gets from its server, are asked of the stand-in server.
package com.yy.mobile.plugin.homepage.core.live.LiveCore;

import com.yymobile.core.ent.EntServer;
import com.yymobile.core.live.livedata.NearTabInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomepageLiveCoreImpl implements IHomepageLiveCore {
    private final Map<String, NearTabInfo> nearTabInfos = new HashMap<>();

    @Override
    public Map<String, List<String>> getAreaMap() {
        return EntServer.query("IHomepageLiveCore.getAreaMap");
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

    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Asks the server for a page's first part; its answer is posted, on the main thread, as the host core posts it. */
    @Override
    public void requestHomePage(com.yymobile.core.live.livenav.LiveNavInfo navInfo, com.yymobile.core.live.livenav.SubLiveNavItem subNavInfo,
                                String pageId, int loadType) {
        com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestHomePage_EventArgs page =
                EntServer.query("IHomepageLiveCore.requestHomePage", navInfo, subNavInfo, pageId, loadType);
        if (page != null) {
            handler.post(() -> com.yy.mobile.RxBus.getDefault().post(page));
        }
    }

    /** Asks the server for a later part of a page; its answer is posted, on the main thread, as the host core posts it. */
    @Override
    public void requestMorePage(com.yymobile.core.live.livenav.LiveNavInfo navInfo, com.yymobile.core.live.livenav.SubLiveNavItem subNavInfo,
                                int moduleId, int page, int index, String pageId) {
        com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs more =
                EntServer.query("IHomepageLiveCore.requestMorePage", navInfo, subNavInfo, moduleId, page, index, pageId);
        if (more != null) {
            handler.post(() -> com.yy.mobile.RxBus.getDefault().post(more));
        }
    }

    private volatile com.yymobile.core.live.livenav.LabelNavInfo labelNavInfo;
    private volatile int subHomeCurPos;

    /** The label page's shared label, as the last label page set it. */
    @Override
    public com.yymobile.core.live.livenav.LabelNavInfo getLabelNavInfo() {
        return labelNavInfo;
    }

    @Override
    public void setLabelNavInfo(com.yymobile.core.live.livenav.LabelNavInfo info) {
        labelNavInfo = info;
    }

    /** Asks the server for a part of a label's page; its answer is posted, on the main thread, as the host core posts it. */
    @Override
    public void requestLabelPage(String label, int page, int moduleId, String firstPageKey) {
        com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs part =
                EntServer.query("IHomepageLiveCore.requestLabelPage", label, page, moduleId, firstPageKey);
        if (part != null) {
            handler.post(() -> com.yy.mobile.RxBus.getDefault().post(part));
        }
    }

    /** Keeps the sub-navigation page's current tab. */
    @Override
    public void setSubHomeCurPos(int position) {
        subHomeCurPos = position;
    }

    private int curPos;

    /** The position of the home page's pager that is shown. */
    @Override
    public int getCurPos() {
        return curPos;
    }

    @Override
    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }
}
