// Stand-in for the host's nearby core: the place chosen for the live-home nearby page.
package com.yymobile.core.social;

public class NearCoreImpl {
    private static final NearCoreImpl INSTANCE = new NearCoreImpl();
    private String selectedName;
    private String selectedCode;

    public static NearCoreImpl get() {
        return INSTANCE;
    }

    public void setHomeLiveNearBySelectedLocation(String name, String code) {
        selectedName = name;
        selectedCode = code;
    }
}
