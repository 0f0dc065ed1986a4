package com.yy.mobile.plugin.main.events;

/**
 * Posted when the login state has changed, with the new state.
 */
public final class IAuthClient_onLoginStateChange_EventArgs {
    private final int mState;

    /**
     * The state is a raw int, and no range is checked here.
     */
    public IAuthClient_onLoginStateChange_EventArgs(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }
}
