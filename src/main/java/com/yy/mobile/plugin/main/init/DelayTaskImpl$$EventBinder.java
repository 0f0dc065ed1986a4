/*
 * Wires a DelayTaskImpl to the app bus. bindEvent subscribes one shared consumer to thirteen event
 * types, and projectEventConsume routes each incoming event by its runtime type to the matching
 * handler on the target. The invoke flag guards both steps: binding happens once, and no event is
 * routed while the flag is false. Each subscription is kept in mSniperDisposableList with the
 * others.
 */
package com.yy.mobile.plugin.main.init;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onTaskAwardRedDotState_EventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobleOverDue_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_removeNoticeRequest_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotStatusEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotStatusEvent;
import com.yymobile.core.im.event.NewUnreadMsgEntranceCountEventArgs;

/**
 * One binder per target: the generic parameter ties it to DelayTaskImpl, whose handlers it calls
 * by name, so renaming a handler or changing its parameter type breaks this class.
 */
public class DelayTaskImpl$$EventBinder extends EventProxy<DelayTaskImpl> {
    @Override
    public void bindEvent(DelayTaskImpl target) {
        // compareAndSet turns a second bindEvent into a no-op, so no event type is subscribed
        // twice and no handler runs twice for one event.
        if (invoke.compareAndSet(false, true)) {
            // Set before any subscribe, so an event delivered right away already finds its target.
            this.target = target;
            // The flags passed to register differ by type: HostLifeCircleEvent and
            // NewUnreadMsgEntranceCountEventArgs pass one true, and every other type passes two;
            // what the flags do is decided inside RxBus.
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(HostLifeCircleEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(NewUnreadMsgEntranceCountEventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ICouponRedPointClient_onCouponRedPointChange_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IEntIdentityClient_onNobleOverDue_EventArgs.class, true, true).subscribe(mProjectConsumer));
            // The true-love anchor event carries a map of the same type that
            // DelayShowView.showDueTime takes.
            mSniperDisposableList.add(RxBus.getDefault().register(ITrueLoveClient_onAllTloveAnchor_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ICavalierClient_onTaskAwardRedDotState_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ShoppingRedDotStatusEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ConfigureRedDotStatusEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs.class, true, true).subscribe(mProjectConsumer));
            // Last subscription. Adding an event type needs a line here and a matching branch in
            // projectEventConsume, or its events reach no handler.
            mSniperDisposableList.add(RxBus.getDefault().register(ILivePushClient_removeNoticeRequest_EventArgs.class, true, true).subscribe(mProjectConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event_) {
        // Checked for each event, so events that come while the flag is false are dropped instead
        // of reaching the target.
        if (invoke.get()) {
            // Plain if, not else-if: every test runs for each event, so an object that matched
            // several types would reach each matching handler in this order.
            if (event_ instanceof IAuthClient_onLoginSucceed_EventArgs) {
                ((DelayTaskImpl) target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs) event_);
            }
            if (event_ instanceof IAuthClient_onLogout_EventArgs) {
                ((DelayTaskImpl) target).onLogout((IAuthClient_onLogout_EventArgs) event_);
            }
            if (event_ instanceof HostLifeCircleEvent) {
                ((DelayTaskImpl) target).homeActivityStateChanged((HostLifeCircleEvent) event_);
            }
            if (event_ instanceof NewUnreadMsgEntranceCountEventArgs) {
                ((DelayTaskImpl) target).handlerNewUnreadMsgEntranceCount((NewUnreadMsgEntranceCountEventArgs) event_);
            }
            if (event_ instanceof IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs) {
                ((DelayTaskImpl) target).onGetAnchorCoverCheckRsp((IMobileLiveClient_onGetAnchorCoverCheckRsp_EventArgs) event_);
            }
            if (event_ instanceof ICouponRedPointClient_onCouponRedPointChange_EventArgs) {
                ((DelayTaskImpl) target).onCouponRedPointChange((ICouponRedPointClient_onCouponRedPointChange_EventArgs) event_);
            }
            if (event_ instanceof IEntIdentityClient_onNobleOverDue_EventArgs) {
                ((DelayTaskImpl) target).onNobleOverDue((IEntIdentityClient_onNobleOverDue_EventArgs) event_);
            }
            if (event_ instanceof ITrueLoveClient_onAllTloveAnchor_EventArgs) {
                ((DelayTaskImpl) target).onAllTloveAnchor((ITrueLoveClient_onAllTloveAnchor_EventArgs) event_);
            }
            if (event_ instanceof ICavalierClient_onTaskAwardRedDotState_EventArgs) {
                ((DelayTaskImpl) target).onTaskAwardRedDotState((ICavalierClient_onTaskAwardRedDotState_EventArgs) event_);
            }
            if (event_ instanceof ShoppingRedDotStatusEvent) {
                ((DelayTaskImpl) target).onShoppingRedDotStatus((ShoppingRedDotStatusEvent) event_);
            }
            if (event_ instanceof ConfigureRedDotStatusEvent) {
                ((DelayTaskImpl) target).onHasConfigureRedDot((ConfigureRedDotStatusEvent) event_);
            }
            if (event_ instanceof IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs) {
                ((DelayTaskImpl) target).onShowFreeDataErrorNotice((IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs) event_);
            }
            // Notice removal requests are the last test; the order of the tests only matters for
            // an object that matches more than one.
            if (event_ instanceof ILivePushClient_removeNoticeRequest_EventArgs) {
                ((DelayTaskImpl) target).removeNoticeRequest((ILivePushClient_removeNoticeRequest_EventArgs) event_);
            }
        }
    }
}
