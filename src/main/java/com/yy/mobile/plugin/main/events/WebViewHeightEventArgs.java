package com.yy.mobile.plugin.main.events;

/**
 * Posted when the page asks its web container for a web view of this height, in px.
 */
public final class WebViewHeightEventArgs {
    private final int mHeight;

    /**
     * Kept in px as sent, with no check on its range.
     */
    public WebViewHeightEventArgs(int height) {
        mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }
}
