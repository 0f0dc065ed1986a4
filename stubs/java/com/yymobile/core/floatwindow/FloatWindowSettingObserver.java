// Stand-in for the host's float-window setting: whether the user allows the floating live window.
package com.yymobile.core.floatwindow;

public class FloatWindowSettingObserver {
    private static final FloatWindowSettingObserver INSTANCE = new FloatWindowSettingObserver();

    private boolean floatWindowOn;

    public static FloatWindowSettingObserver getInstance() {
        return INSTANCE;
    }

    public void updateFloatWindowSetting(boolean on) {
        floatWindowOn = on;
    }
}
