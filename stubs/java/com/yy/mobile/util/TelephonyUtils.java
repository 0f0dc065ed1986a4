// Stand-in for the host's telephony helper.
package com.yy.mobile.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class TelephonyUtils {
    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
