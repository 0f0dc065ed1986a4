/*
 * Delivers bus events to a LivingLabelPageFragment. bindEvent subscribes once on RxBus to the
 * onRequestLabelPage event args, and projectEventConsume passes each such event to the fragment's
 * onRequestLabelPage.
 */
package com.yy.mobile.ui.home.label;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs;

public class LivingLabelPageFragment$$EventBinder extends EventProxy<com.yy.mobile.ui.home.label.LivingLabelPageFragment> {
    public void projectEventConsume(Object eventArgs) {
        // Events are passed on only while the invoke flag is set; other event types are ignored.
        if (invoke.get()) {
            if (eventArgs instanceof com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs) {
                target.onRequestLabelPage(((com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs) eventArgs));
                return;
            }

        }
    }

    @Override
    public void bindEvent(com.yy.mobile.ui.home.label.LivingLabelPageFragment target) {
        // compareAndSet means a second bindEvent while already bound adds no second subscription
        // and does not change the target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs.class, true).subscribe(mProjectConsumer));
        }

    }
}
