// Stand-in for the host's global configuration: the application context the host sets at start.
package com.yy.mobile.config;

import android.app.Application;
import android.content.Context;

import com.yy.mobile.util.activity.YYActivityManager;
import android.content.pm.ApplicationInfo;

public class BasicConfig {
    private static final BasicConfig INSTANCE = new BasicConfig();

    private Context appContext;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context;
        if (context instanceof Application) {
            YYActivityManager.INSTANCE.init((Application) context);
        }
    }

    /** Whether the app was built debuggable. */
    public boolean isDebuggable() {
        return (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
