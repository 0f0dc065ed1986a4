/*
 * Connects a NearByLiveFragment to two event buses and routes each incoming event object to the
 * fragment's handler for that event type. bindEvent stores the target and subscribes three event
 * types on the default RxBus with mProjectConsumer. It also subscribes four social events on the
 * plugin bus named "plugin_pluginunionmain" with mPluginConsumer, and keeps every subscription in
 * mSniperDisposableList. Both consume methods check the shared invoke flag first, so events only
 * reach the fragment after binding has succeeded.
 */
package com.yy.mobile.ui.social.nearby;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;

public class NearByLiveFragment$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<NearByLiveFragment> {
  /**
   * Handles the event types that bindEvent registers on the default RxBus. Each check is an
   * independent instanceof test, so an object that is none of the three types is ignored.
   */
  @Override
  public void projectEventConsume(Object param) {
    // While invoke is false, for example before bindEvent has run, every event is dropped, so
    // target is never used while still unset.
    if (invoke.get()) {
      if (param instanceof com.yy.mobile.plugin.main.events.ILocationClient_onReceiveLocation_EventArgs) {
        ((NearByLiveFragment) target).onReceiveLocation(
            (com.yy.mobile.plugin.main.events.ILocationClient_onReceiveLocation_EventArgs) param);
      }

      if (param instanceof com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs) {
        ((NearByLiveFragment) target).hideLiveNoticeViewTips(
            (com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs) param);
      }

      if (param instanceof com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs) {
        ((NearByLiveFragment) target).onRequestDetailUserInfo(
            (com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs) param);
      }
    }
  }

  @Override
  public void pluginEventConsume(Object param) {
    if (invoke.get()) {
      if (param instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs) {
        ((NearByLiveFragment) target).onNotifyNearByHiddenChanged(
            (com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs) param);
      }

      if (param instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs) {
        ((NearByLiveFragment) target).onResetPageNo(
            (com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs) param);
      }

      if (param instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs) {
        ((NearByLiveFragment) target).onRequestNearByLive(
            (com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs) param);
      }

      if (param instanceof com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs) {
        ((NearByLiveFragment) target).onNearByLivePopupNotice(
            (com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs) param);
      }
    }
  }

  @Override
  public void bindEvent(NearByLiveFragment target) {
    // compareAndSet lets only the first call bind. A second call, even with another fragment,
    // neither replaces target nor adds duplicate subscriptions.
    if (invoke.compareAndSet(false, true)) {
      this.target = target;
      // Each Disposable goes into mSniperDisposableList so that the subscription can later be
      // disposed along with the others.
      mSniperDisposableList.add(RxBus.getDefault()
          .register(com.yy.mobile.plugin.main.events.ILocationClient_onReceiveLocation_EventArgs.class, true)
          .subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault()
          .register(com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs.class, true, true)
          .subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault()
          .register(com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs.class, true)
          .subscribe(mProjectConsumer));
      // If the plugin bus is missing or is not an RxBus, this subscription and the three that
      // follow are all skipped. The fragment then gets only the three default-bus events.
      if (EventApi.getPluginBus("plugin_pluginunionmain") != null
          && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
        // Of the four plugin events, only this one and hideLiveNoticeViewTips on the default bus
        // are registered with the extra third true argument.
        mSniperDisposableList.add(
            ((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(
                com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs.class, true,
                true).subscribe(mPluginConsumer));
      }
      if (EventApi.getPluginBus("plugin_pluginunionmain") != null
          && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
        mSniperDisposableList.add(
            ((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(
                com.yy.mobile.plugin.main.events.ISocialCoreClient_onResetPageNo_EventArgs.class, true).subscribe(
                mPluginConsumer));
      }
      if (EventApi.getPluginBus("plugin_pluginunionmain") != null
          && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
        mSniperDisposableList.add(
            ((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(
                com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs.class, true).subscribe(
                mPluginConsumer));
      }
      if (EventApi.getPluginBus("plugin_pluginunionmain") != null
          && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
        mSniperDisposableList.add(
            ((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(
                com.yy.mobile.plugin.main.events.ISocialCoreClient_onNearByLivePopupNotice_EventArgs.class, true).subscribe(
                mPluginConsumer));
      }
    }
  }
}
