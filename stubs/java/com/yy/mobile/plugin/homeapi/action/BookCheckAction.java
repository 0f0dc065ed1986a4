// Stand-in for the host's action to book, or cancel the booking of, one programme of a live-home page.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;
import com.yymobile.core.live.livedata.HomeItemInfo;

import java.util.List;

public class BookCheckAction implements Action<BookCheckRsp> {
    private final HomeItemInfo itemInfo;
    private final String pageId;
    private final int moduleId;
    private final List<Integer> eventIds;
    private final List<HomeItemInfo> data;

    public BookCheckAction(HomeItemInfo itemInfo, String pageId, int moduleId, List<Integer> eventIds, List<HomeItemInfo> data) {
        this.itemInfo = itemInfo;
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.eventIds = eventIds;
        this.data = data;
    }

    public HomeItemInfo getItemInfo() {
        return itemInfo;
    }

    public String getPageId() {
        return pageId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public List<Integer> getMEventIds() {
        return eventIds;
    }

    public List<HomeItemInfo> getData() {
        return data;
    }
}
