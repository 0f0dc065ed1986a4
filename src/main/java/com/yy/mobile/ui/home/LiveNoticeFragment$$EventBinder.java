/*
 * Forwards bus events to a LiveNoticeFragment. bindEvent subscribes one shared consumer to two
 * event types on the default RxBus, and projectEventConsume routes each arriving event by its type
 * to the matching handler on the target. Events are handled only while the binding flag is set.
 */
package com.yy.mobile.ui.home;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;

public class LiveNoticeFragment$$EventBinder extends EventProxy<LiveNoticeFragment> {

    public void projectEventConsume(Object event) {
        // While the flag is false, for example before bindEvent has run, arriving events are
        // dropped rather than delivered to the fragment.
        if (invoke.get()) {
            if (event instanceof ILivePushClient_onQueryLivePushList_EventArgs) {
                ((LiveNoticeFragment) target).onQueryLivePushList((ILivePushClient_onQueryLivePushList_EventArgs) event);
            }
            if (event instanceof IAuthClient_onKickOff_EventArgs) {
                ((LiveNoticeFragment) target).onKickOff((IAuthClient_onKickOff_EventArgs) event);
            }
        }
    }

    public void bindEvent(LiveNoticeFragment target) {
        // compareAndSet makes a repeated bindEvent call a no-op while bound, so the two
        // subscriptions are added only once; their disposables are kept in mSniperDisposableList.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(ILivePushClient_onQueryLivePushList_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(com.yy.mobile.RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
