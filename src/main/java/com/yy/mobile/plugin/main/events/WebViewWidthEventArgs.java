package com.yy.mobile.plugin.main.events;

/**
 * Posted when the page asks its web container for a web view of this width, in px.
 */
public final class WebViewWidthEventArgs {
    private final int mWidth;

    /**
     * Kept in px as sent, with no check on its range.
     */
    public WebViewWidthEventArgs(int width) {
        mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }
}
