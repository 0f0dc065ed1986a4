package com.yy.mobile.plugin.main.events;

/**
 * Posted with a notice about the free-data service to show the user.
 */
public final class IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs {
    private final String mMessage;

    /**
     * The message is held as passed and may be null.
     */
    public IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
