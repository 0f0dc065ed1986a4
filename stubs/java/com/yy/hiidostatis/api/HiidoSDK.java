// Stand-in for the statistics SDK, which reports to a statistics server: it logs the return code.
// The device id (hdid) is made once per install and kept in the app's preferences.
package com.yy.hiidostatis.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.util.log.MLog;

import java.util.UUID;

public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public void reportReturnCode(int scode, String uri, long timeConsumption, String code) {
        MLog.info("HiidoSDK", "%d %s %d %s", scode, uri, timeConsumption, code);
    }

    /** The device id the statistics SDK reports with: made once and kept in the app's preferences. */
    public String getHdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("hiido_statis", Context.MODE_PRIVATE);
        String hdid = prefs.getString("hdid", null);
        if (hdid == null) {
            hdid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("hdid", hdid).apply();
        }
        return hdid;
    }
}
