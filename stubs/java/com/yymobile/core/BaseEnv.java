// Stand-in for the host's environment: which of its server environments the app talks to, as the
// environment screen last set it.
package com.yymobile.core;

public class BaseEnv {
    public enum SvcSetting {
        Product,
        Test
    }

    private static final BaseEnv INSTANCE = new BaseEnv();

    private SvcSetting svcSetting = SvcSetting.Product;

    public static BaseEnv instance() {
        return INSTANCE;
    }

    public SvcSetting getSvcSetting() {
        return svcSetting;
    }

    public void setSvcSetting(SvcSetting svcSetting) {
        this.svcSetting = svcSetting;
    }
}
