// Stand-in for the host's common request parameters.
package com.yymobile.core.utils;

import android.net.wifi.WifiManager;

import com.yy.mobile.config.BasicConfig;

public class CommonParamUtil {
    public static String getMac() {
        WifiManager wifi = (WifiManager) BasicConfig.getInstance().getAppContext().getSystemService(android.content.Context.WIFI_SERVICE);
        return wifi == null || wifi.getConnectionInfo() == null ? "" : wifi.getConnectionInfo().getMacAddress();
    }
}
