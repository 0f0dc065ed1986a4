package com.yy.mobile.ui.home;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

/**
 * What a multi-line live view asks of the page that holds it: the first part of the page and the
 * later parts.
 */
public interface IMultiLineCallback {
    /**
     * Asks the host for the first part of the page. Results come back through the view.
     */
    void requestFirstPage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, String pageId, int loadType, int pageIndex);

    void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId, int page, int index, String pageId);
}
