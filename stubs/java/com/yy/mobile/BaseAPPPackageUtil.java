// Stand-in for the host's package helper: the application's label.
package com.yy.mobile;

import android.content.Context;

public class BaseAPPPackageUtil {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
