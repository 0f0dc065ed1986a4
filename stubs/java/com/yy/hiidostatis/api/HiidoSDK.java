// Stand-in for the statistics SDK, which reports to a statistics server: it logs the return code.
package com.yy.hiidostatis.api;

import com.yy.mobile.util.log.MLog;

public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public void reportReturnCode(int scode, String uri, long timeConsumption, String code) {
        MLog.info("HiidoSDK", "%d %s %d %s", scode, uri, timeConsumption, code);
    }
}
