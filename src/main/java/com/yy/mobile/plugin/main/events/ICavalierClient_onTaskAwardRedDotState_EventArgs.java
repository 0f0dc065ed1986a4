package com.yy.mobile.plugin.main.events;

/**
 * Posted when the task-award red dot is to be shown or hidden.
 */
public final class ICavalierClient_onTaskAwardRedDotState_EventArgs {
    private final boolean mIsShow;

    /**
     * True to show the red dot, false to hide it.
     */
    public ICavalierClient_onTaskAwardRedDotState_EventArgs(boolean isShow) {
        mIsShow = isShow;
    }

    public boolean getIsShow() {
        return mIsShow;
    }
}
