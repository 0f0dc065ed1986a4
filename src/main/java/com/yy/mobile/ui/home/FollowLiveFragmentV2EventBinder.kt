/*
 * Routes bus events to the handlers of one FollowLiveFragmentV2. bindEvent subscribes the shared
 * consumer to five event types on the default RxBus and keeps each subscription in the disposable
 * list. Every delivered event then passes through projectEventConsume, which checks its type and
 * calls the matching handler on the bound fragment.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.RxBus

class `FollowLiveFragmentV2$$EventBinder` : com.yy.android.sniper.api.event.EventProxy<com.yy.mobile.ui.home.FollowLiveFragmentV2>() {
    override fun projectEventConsume(event: Any?) {
        // Events that arrive while the binder is not bound are dropped.
        if (!invoke.get()) {
            return
        }
        // These are independent ifs, so each event is tested against every type, and each type
        // here maps to exactly one handler.
        if (event is com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestHomePage_EventArgs) {
            (target as com.yy.mobile.ui.home.FollowLiveFragmentV2).onRequestHomePage(event)
        }
        if (event is com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs) {
            (target as com.yy.mobile.ui.home.FollowLiveFragmentV2).onRequestMorePage(event)
        }
        if (event is com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs) {
            (target as com.yy.mobile.ui.home.FollowLiveFragmentV2).onLoginSucceed(event)
        }
        if (event is com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs) {
            (target as com.yy.mobile.ui.home.FollowLiveFragmentV2).onLogout(event)
        }
        if (event is FollowTabClickEvent) {
            (target as com.yy.mobile.ui.home.FollowLiveFragmentV2).tabClick(event)
        }
    }

    override fun bindEvent(target: com.yy.mobile.ui.home.FollowLiveFragmentV2) {
        // compareAndSet means repeated bindEvent calls, such as a second onViewCreated, register
        // only once, and the first caller's fragment stays the target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestHomePage_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs::class.java, true)
                    .subscribe(mProjectConsumer))
            // The two auth events pass an extra true argument to register, matching the sync =
            // true set on their handlers in the fragment.
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs::class.java, true, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs::class.java, true, true)
                    .subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault()
                    .register(FollowTabClickEvent::class.java,true)
                    .subscribe(mProjectConsumer))
        }
    }
}
