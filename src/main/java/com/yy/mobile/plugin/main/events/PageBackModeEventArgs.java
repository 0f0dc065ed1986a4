package com.yy.mobile.plugin.main.events;

/**
 * Posted when the page tells its web container what the back key does on it.
 */
public final class PageBackModeEventArgs {
    /**
     * The back-key mode as the page sent it. Its value is not checked here.
     */
    private final int mMode;

    public PageBackModeEventArgs(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }
}
