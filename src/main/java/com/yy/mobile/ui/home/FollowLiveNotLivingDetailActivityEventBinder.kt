/*
 * Subscribes the not-living detail activity to the success and error events of its list request on
 * the RxBus and hands each event to the matching handler on the activity. bindEvent has to run
 * first, because it stores the target and registers both subscriptions. projectEventConsume
 * delivers only while the invoke flag is set.
 */
package com.yy.mobile.ui.home

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus

/**
 * Routes the not-living list's results to the activity while bound.
 */
open class `FollowLiveNotLivingDetailActivity$$EventBinder` : EventProxy<FollowLiveNotLivingDetailActivity>() {

    override fun bindEvent(target: FollowLiveNotLivingDetailActivity) {
        // Only the call that flips the flag from false to true registers, so repeated bind calls
        // add no duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(RxBus.getDefault().register(RequestFollowLiveNotLivingDetailSuccessEvent::class.java, true, true).subscribe(mProjectConsumer))
            mSniperDisposableList.add(RxBus.getDefault().register(RequestFollowLiveNotLivingDetailErrorEvent::class.java, true, true).subscribe(mProjectConsumer))
        }
    }

    /**
     * Both event types arrive at this one consumer, and the type checks route each event to its
     * own handler.
     */
    override fun projectEventConsume(event: Any?) {
        if (invoke.get()) {
            if (event is RequestFollowLiveNotLivingDetailSuccessEvent) {
                target!!.onRequestNotLivingSuccess(event)
            }
            if (event is RequestFollowLiveNotLivingDetailErrorEvent) {
                target!!.onRequestNotLivingError(event)
            }
        }
    }
}
