package com.yy.mobile.plugin.main.events;

/**
 * Posted by the social core when the nearby live list must go on from another page.
 */
public final class ISocialCoreClient_onResetPageNo_EventArgs {
    /**
     * The page number the list goes on from, stored as the social core sent it.
     */
    private final int mPageNo;

    public ISocialCoreClient_onResetPageNo_EventArgs(int pageNo) {
        mPageNo = pageNo;
    }

    public int getPageNo() {
        return mPageNo;
    }
}
