package com.yy.mobile.plugin.main.events;

import java.util.Map;

/**
 * Posted with the user's booking state of each upcoming live asked about, by event id.
 */
public final class ILiveCoreClient_onReservationProgramReq_EventArgs {
    private final Map<Integer, Boolean> mStatusMap;

    /**
     * Holds the caller's map itself, not a copy, so changes to it show through.
     */
    public ILiveCoreClient_onReservationProgramReq_EventArgs(Map<Integer, Boolean> statusMap) {
        mStatusMap = statusMap;
    }

    public Map<Integer, Boolean> getStatusMap() {
        return mStatusMap;
    }
}
