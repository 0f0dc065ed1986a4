// Stand-in for the host's navigation bridge API, which the plug-in's own NavigationUtilApiImpl
// implements.
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class NavigationUtilApi {
    public abstract void toCameraPerviewActivity(Context context);

    public abstract void toCameraPerviewActivity(Context context, String startSampleTime, String stopSampleTime);
}
