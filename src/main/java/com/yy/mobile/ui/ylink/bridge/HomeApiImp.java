/*
 * Implements HomeApi by delegating server-host lookup to LivingCoreConstant and the biz map to the
 * homepage live core.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.ylink.bridge.coreapi.HomeApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.LivingCoreConstant;

import java.util.HashMap;

public class HomeApiImp extends HomeApi {

    public String getHostById(int serverId) {
        return LivingCoreConstant.getServ(serverId);
    }

    /**
     * Returns null when no IHomepageLiveCore is available from CoreFactory, so callers must handle
     * a null map.
     */
    public HashMap<String, String> getBizMap() {
        IHomepageLiveCore homepageLiveCore = CoreFactory.getCore(IHomepageLiveCore.class);
        return homepageLiveCore != null ? homepageLiveCore.getBizMap() : null;
    }

}
