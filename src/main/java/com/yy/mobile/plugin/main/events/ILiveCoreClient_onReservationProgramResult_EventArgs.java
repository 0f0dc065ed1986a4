package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;

/**
 * Posted with the result of booking an upcoming live or cancelling its booking: whether it
 * succeeded, the event id and the act asked for.
 */
public final class ILiveCoreClient_onReservationProgramResult_EventArgs {
    private final boolean mSuccess;
    private final int mEventId;
    private final Uint32 mAct;

    /**
     * act keeps its protocol type Uint32 rather than int. None of the three values is checked.
     */
    public ILiveCoreClient_onReservationProgramResult_EventArgs(boolean success, int eventId, Uint32 act) {
        mSuccess = success;
        mEventId = eventId;
        mAct = act;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public int getEventId() {
        return mEventId;
    }

    public Uint32 getAct() {
        return mAct;
    }
}
