// Stand-in for the host's floating-window permission check, on the platform's overlay permission.
package com.yymobile.core.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class FloatPermissionHelper {
    public static boolean checkFloatingPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
