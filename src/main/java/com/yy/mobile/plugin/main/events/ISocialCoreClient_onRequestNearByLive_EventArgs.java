package com.yy.mobile.plugin.main.events;

import com.yy.mobile.ui.common.baselist.ItemTypeData;
import java.util.List;

/**
 * Posted by the social core with a page of the nearby live list: its module rows and whether it is the last page.
 */
public final class ISocialCoreClient_onRequestNearByLive_EventArgs {
    private final List<ItemTypeData> mData;
    private final boolean mIsLast;

    /**
     * Raw ItemTypeData rows are held as passed. Unlike the live core events, the last-page flag
     * here is a boolean.
     */
    public ISocialCoreClient_onRequestNearByLive_EventArgs(List<ItemTypeData> data, boolean isLast) {
        mData = data;
        mIsLast = isLast;
    }

    public List<ItemTypeData> getData() {
        return mData;
    }

    public boolean getIsLast() {
        return mIsLast;
    }
}
