package com.yy.mobile.plugin.main.events;

/**
 * Posted with the review result (1 passed) of the anchor's cover image.
 */
public final class IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs {
    private final int mResult;
    private final String mUrl;

    /**
     * The result is a raw int. The url is stored as passed and may be null.
     */
    public IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs(int result, String url) {
        mResult = result;
        mUrl = url;
    }

    public int getResult() {
        return mResult;
    }

    public String getUrl() {
        return mUrl;
    }
}
