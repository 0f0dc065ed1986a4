package com.yy.mobile.ui.home;

/**
 * A view that closes itself on the back key.
 */
public interface BackHandledListener {
    /**
     * Called when the dispatcher hands the back key to this listener.
     */
    void onBackPressed();
}
