package com.yy.mobile.plugin.main.events;

/**
 * Posted when the server has ended the user's session, with its reason.
 */
public final class IAuthClient_onKickOff_EventArgs {
    private final String mStrReason;
    private final int mUReason;

    /**
     * Carries the reason both as text and as a number; neither is checked.
     */
    public IAuthClient_onKickOff_EventArgs(String strReason, int uReason) {
        mStrReason = strReason;
        mUReason = uReason;
    }

    public String getStrReason() {
        return mStrReason;
    }

    public int getUReason() {
        return mUReason;
    }
}
