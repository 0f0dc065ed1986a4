/*
 * Subscribes a FollowLiveFragment to four bus event types and routes each event to the matching
 * fragment handler. Registration happens only when the invoke flag changes from false to true, so
 * repeated bindEvent calls add no duplicate subscriptions while the flag stays set. Each
 * subscription is kept in mSniperDisposableList.
 */
package com.yy.mobile.ui.home

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs

open class `FollowLiveFragment$$EventBinder` : EventProxy<FollowLiveFragment>() {

    override fun bindEvent(target: FollowLiveFragment) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(RequestFollowLiveSuccessEvent::class.java, true, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(RequestFollowLiveErrorEvent::class.java, true, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs::class.java, true, true).subscribe(mProjectConsumer))
        }
    }

    override fun projectEventConsume(event: Any?) {
        // Events that arrive while invoke is false are dropped; target must already have been set
        // by bindEvent, or the !! throws.
        if (invoke.get()) {
            if (event is RequestFollowLiveSuccessEvent) {
                target!!.onRequestFollowLiveSuccessEvent(event as RequestFollowLiveSuccessEvent)
            }
            if (event is RequestFollowLiveErrorEvent) {
                target!!.onRequestFollowLiveErrorEvent(event as RequestFollowLiveErrorEvent)
            }
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                target!!.onLoginSucceed(event as IAuthClient_onLoginSucceed_EventArgs)
            }
            if (event is IAuthClient_onLogout_EventArgs) {
                target!!.onLogout(event as IAuthClient_onLogout_EventArgs)
            }
        }
    }
}
