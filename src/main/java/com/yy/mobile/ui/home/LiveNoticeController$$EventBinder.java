/*
 * Connects a LiveNoticeController to the RxBus for three login events (login success, logout and
 * kick-off) and two live-push events (push-list result and time config). bindEvent subscribes the
 * shared consumer to each event type once, and projectEventConsume hands each arriving event to
 * the matching handler on the target.
 */
package com.yy.mobile.ui.home;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onGetTimeConfig_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;

public class LiveNoticeController$$EventBinder extends EventProxy<LiveNoticeController> {
    @Override
    public void bindEvent(LiveNoticeController target) {
        // The compare-and-set lets only the first call register while the flag is false, so
        // binding again does not add duplicate subscriptions. The target is stored before any
        // subscription exists.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ILivePushClient_onQueryLivePushList_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ILivePushClient_onGetTimeConfig_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event_) {
        // Events are dropped while the flag is false. The checks are independent instanceof tests,
        // and each of the five event types maps to exactly one handler with the same name.
        if (invoke.get()) {
            if (event_ instanceof IAuthClient_onLoginSucceed_EventArgs) {
                ((LiveNoticeController) target).onLoginSucceed(((IAuthClient_onLoginSucceed_EventArgs) event_));
            }
            if (event_ instanceof IAuthClient_onLogout_EventArgs) {
                ((LiveNoticeController) target).onLogout(((IAuthClient_onLogout_EventArgs) event_));
            }
            if (event_ instanceof IAuthClient_onKickOff_EventArgs) {
                ((LiveNoticeController) target).onKickOff(((IAuthClient_onKickOff_EventArgs) event_));
            }
            if (event_ instanceof ILivePushClient_onQueryLivePushList_EventArgs) {
                ((LiveNoticeController) target).onQueryLivePushList(((ILivePushClient_onQueryLivePushList_EventArgs) event_));
            }
            if (event_ instanceof ILivePushClient_onGetTimeConfig_EventArgs) {
                ((LiveNoticeController) target).onGetTimeConfig(((ILivePushClient_onGetTimeConfig_EventArgs) event_));
            }
        }
    }
}
