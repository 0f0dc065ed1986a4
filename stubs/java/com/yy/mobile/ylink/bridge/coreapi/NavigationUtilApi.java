// Stand-in for the host's navigation bridge API, which the plug-in's own NavigationUtilApiImpl
// implements.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;
import android.content.Context;

public abstract class NavigationUtilApi extends BaseApi {
    public abstract void toCameraPerviewActivity(Context context);

    public abstract void toCameraPerviewActivity(Context context, String startSampleTime, String stopSampleTime);

    public abstract void toJSSupportedWebView(Activity context, String url);

    public abstract void toMain(Context context);

    public abstract void toMainTab(Context context, String tabId);

    public abstract void toMainTab(Context context, int index);
}
