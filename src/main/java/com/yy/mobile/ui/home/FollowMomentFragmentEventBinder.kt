package com.yy.mobile.ui.home

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.plugin.main.events.OnFollowPageVisibleChangedEvent

/**
 * Routes bus events to the matching FollowMomentFragment handler by event type.
 */
open class `FollowMomentFragment$$EventBinder` : EventProxy<FollowMomentFragment>(){
    override fun projectEventConsume(event: Any?){
        // Events arriving while this binder is not bound are dropped.
        if (invoke.get()) {
            if (event is FollowTabClickEvent) {
                (target as FollowMomentFragment).tabClick(event);
            }
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                (target as FollowMomentFragment).onLoginSucceed(event);
            }
            if (event is IAuthClient_onLogout_EventArgs) {
                (target as FollowMomentFragment).onLogout(event);
            }
            if (event is OnFollowPageVisibleChangedEvent) {
                (target as FollowMomentFragment).onFollowFragmentVisibleChange(event);
            }
        }
    }

    override fun bindEvent(target : FollowMomentFragment?) {
        // compareAndSet lets only the first call subscribe. Repeated calls never add duplicate
        // subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(FollowTabClickEvent::class.java, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs::class.java, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs::class.java, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(OnFollowPageVisibleChangedEvent::class.java, true, true).subscribe(mProjectConsumer));
        }
    }
}
