// Stand-in for the host's ad-position monitor core interface; ads are not rebuilt.
package com.yymobile.core.adposmintor;

public interface IAdPosMonitorCore {
    void reportTo3rd(String adId, boolean isClick, boolean isShow, String from);
}
