// Stand-in for the host's ad-position monitor core, which reports to ad servers: the report goes
// to the stand-in server.
package com.yymobile.core.adposmintor;

import com.yymobile.core.ent.EntServer;

public class AdPosMonitorCoreImpl implements IAdPosMonitorCore {
    @Override
    public void reportTo3rd(String adId, boolean isClick, boolean isShow, String from) {
        EntServer.query("IAdPosMonitorCore.reportTo3rd", adId, isClick, isShow, from);
    }
}
