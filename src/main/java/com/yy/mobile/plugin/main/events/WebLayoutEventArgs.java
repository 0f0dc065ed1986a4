package com.yy.mobile.plugin.main.events;

/**
 * Posted when the page asks its web container to place its web view: position and size in px.
 */
public final class WebLayoutEventArgs {
    private final int mLeft;
    private final int mTop;
    private final int mWidth;
    private final int mHeight;

    /**
     * Kept in px as sent. Nothing here checks that width or height is positive or fits the screen.
     */
    public WebLayoutEventArgs(int left, int top, int width, int height) {
        mLeft = left;
        mTop = top;
        mWidth = width;
        mHeight = height;
    }

    public int getLeft() {
        return mLeft;
    }

    public int getTop() {
        return mTop;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
