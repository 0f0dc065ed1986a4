// Stand-in for the host's global activity manager: the activity last resumed.
package com.yy.mobile.ui.activity;

import android.app.Activity;

import com.yy.mobile.util.activity.YYActivityManager;

public class GlobalActivityManager {
    public static final GlobalActivityManager INSTANCE = new GlobalActivityManager();

    public Activity getCurrentActivity() {
        return YYActivityManager.INSTANCE.getCurrentActivity();
    }
}
