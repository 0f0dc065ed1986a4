/*
 * Connects a PreviewFragment to the default RxBus. bindEvent stores the target and subscribes six
 * event types once, and projectEventConsume hands each received event to the matching handler on
 * that fragment. The inherited invoke flag gates both methods, so a second bindEvent call is
 * ignored and events that arrive while the flag is false are dropped.
 */
package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onPreviewInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramReq_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramResult_EventArgs;

public class PreviewFragment$$EventBinder extends EventProxy<PreviewFragment> {
    /**
     * Each type is tested with its own if rather than else-if, so the checks do not stop at the
     * first match; an event of none of the six types passes through with no call.
     */
    public void projectEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof ILiveCoreClient_onPreviewInfo_EventArgs) {
            target.onPreviewInfo(
                    (ILiveCoreClient_onPreviewInfo_EventArgs) event
            );
        }
        if (event instanceof ILiveCoreClient_onReservationProgramReq_EventArgs) {
            target.onReservationProgramReq(
                    (ILiveCoreClient_onReservationProgramReq_EventArgs) event
            );
        }
        if (event instanceof IAuthClient_onLoginSucceed_EventArgs) {
            target.onLoginSucceed(
                    (IAuthClient_onLoginSucceed_EventArgs) event
            );
        }
        if (event instanceof IAuthClient_onLogout_EventArgs) {
            target.onLogout(
                    (IAuthClient_onLogout_EventArgs) event
            );
        }
        if (event instanceof IAuthClient_onKickOff_EventArgs) {
            target.onKickOff(
                    (IAuthClient_onKickOff_EventArgs) event
            );
        }
        if (event instanceof ILiveCoreClient_onReservationProgramResult_EventArgs) {
            target.onReservationProgramResult(
                    (ILiveCoreClient_onReservationProgramResult_EventArgs) event
            );
        }
    }

    @Override
    public void bindEvent(PreviewFragment target) {
        // compareAndSet lets binding happen only once while the flag is set, even when two threads
        // call at the same time. target is assigned before any subscription is made, so it is set
        // by the time events arrive.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // Every subscription feeds mProjectConsumer and is kept in mSniperDisposableList. The
            // three auth events pass an extra true argument to register that the live-core events
            // do not.
            mSniperDisposableList.add(RxBus.getDefault().register(ILiveCoreClient_onPreviewInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ILiveCoreClient_onReservationProgramReq_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ILiveCoreClient_onReservationProgramResult_EventArgs.class, true).subscribe(mProjectConsumer));
        }
    }
}
