package com.yy.mobile.ui.home.utils;

import com.yy.mobile.config.BasicConfig;

/**
 * The heights of the live-home modules, in proportion to the screen's width.
 */
public class CoverHeightConfigUtils {
    private static final CoverHeightConfigUtils INSTANCE = new CoverHeightConfigUtils();

    public static CoverHeightConfigUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Read on every call, so a width change is picked up.
     */
    private int screenWidth() {
        return BasicConfig.getInstance().getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** A banner is 750 x 300 at any width. */
    public int getBannerHeight() {
        // Multiplying first keeps precision. A 1080 px width gives 1080 * 300 / 750 = 432.
        return screenWidth() * 300 / 750;
    }

    /** A column is 750 x 150 at any width. */
    public int getColumnHeight() {
        // 1080 gives 216. Integer division rounds down.
        return screenWidth() * 150 / 750;
    }
}
