// Stand-in for ARouter's kinds of route targets.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    /**
     * Only three of ARouter's route types exist here.
     */
    ACTIVITY, FRAGMENT, PROVIDER
}
