package com.yy.mobile.plugin.main.events;

/**
 * Posted by the social core with the result of clearing the user's location traces: 0 on success.
 */
public final class ISocialCoreClient_onDelLbs_EventArgs {
    private final int mCode;

    /**
     * The code is a raw int, and no value is checked.
     */
    public ISocialCoreClient_onDelLbs_EventArgs(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
