/*
 * Immutable carrier for one answer about a user's true-love anchors. It holds a result code, the
 * user id, the anchors keyed by their unsigned 32-bit id, and extra string pairs, and each getter
 * hands its value back as given.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.truelove.TrueLoveInfo;

import java.util.Map;

/**
 * Posted with the anchors a user is a true-love fan of.
 */
public final class ITrueLoveClient_onAllTloveAnchor_EventArgs {
    private final Uint32 mResult;
    private final long mUid;
    /**
     * The map is stored as passed, not copied, so if the poster changes it later, getMAnchorList
     * shows those changes.
     */
    private final Map<Uint32, TrueLoveInfo.TrueLoveUserData> mAnchorList;
    private final Map<String, String> mExtendInfo;

    public ITrueLoveClient_onAllTloveAnchor_EventArgs(Uint32 result, long uid, Map<Uint32, TrueLoveInfo.TrueLoveUserData> anchorList, Map<String, String> extendInfo) {
        mResult = result;
        mUid = uid;
        mAnchorList = anchorList;
        mExtendInfo = extendInfo;
    }

    public Uint32 getResult() {
        return mResult;
    }

    public long getUid() {
        return mUid;
    }

    public Map<Uint32, TrueLoveInfo.TrueLoveUserData> getMAnchorList() {
        return mAnchorList;
    }

    public Map<String, String> getExtendInfo() {
        return mExtendInfo;
    }
}
