package com.yy.mobile.ui.home;

/**
 * An activity that hands the back key to the listeners pushed on it, the last one first.
 */
public interface BackHandledDispatcher {
    void pushBackPressedListener(BackHandledListener listener);

    /**
     * Removes the listener whose hash code matches the one pushed.
     */
    void popBackPressedListener(int hashCode);
}
