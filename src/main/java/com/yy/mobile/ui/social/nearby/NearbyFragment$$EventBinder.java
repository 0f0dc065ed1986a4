/*
 * Routes bus events to a NearbyFragment. bindEvent runs its body at most once while invoke stays
 * true: it stores the fragment and subscribes six live and auth event classes on the default RxBus
 * to mProjectConsumer. It also subscribes three social event classes on the
 * "plugin_pluginunionmain" bus to mPluginConsumer, and keeps every subscription in
 * mSniperDisposableList. projectEventConsume and pluginEventConsume pick the fragment handler by
 * the event's runtime class and do nothing while invoke is false.
 */
package com.yy.mobile.ui.social.nearby;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_updateLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_notifyShowNearByPeople_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onDelLbs_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onShowNearByLivePage_EventArgs;

public class NearbyFragment$$EventBinder extends EventProxy<NearbyFragment> {
  public void projectEventConsume(Object event){
    // While invoke is false, every event is dropped. The type tests are separate ifs, not
    // else-ifs, so an object matching several of these classes would reach each matching handler.
    if(invoke.get() == true){
      if(event instanceof ILiveClient_updateLiveNoticeView_EventArgs){
        ((NearbyFragment)target).updateLiveNoticeView((ILiveClient_updateLiveNoticeView_EventArgs)event);
      }
      if(event instanceof ILiveClient_hideLiveNoticeView_EventArgs){
        ((NearbyFragment)target).hideLiveNoticeView((ILiveClient_hideLiveNoticeView_EventArgs)event);
      }
      if(event instanceof ILiveClient_hideLiveNoticeViewTips_EventArgs){
        ((NearbyFragment)target).hideLiveNoticeViewTips((ILiveClient_hideLiveNoticeViewTips_EventArgs)event);
      }
      if(event instanceof IAuthClient_onLoginSucceed_EventArgs){
        ((NearbyFragment)target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs)event);
      }
      if(event instanceof IAuthClient_onLogout_EventArgs){
        ((NearbyFragment)target).onLogout((IAuthClient_onLogout_EventArgs)event);
      }
      if(event instanceof IAuthClient_onKickOff_EventArgs){
        ((NearbyFragment)target).onKickOff((IAuthClient_onKickOff_EventArgs)event);
      }
    }
  }

  /**
   * Handles the social events from the plugin bus in the same way, with the same invoke gate.
   */
  public void pluginEventConsume(Object event){
    if(invoke.get() == true){
      if(event instanceof ISocialCoreClient_onDelLbs_EventArgs){
        ((NearbyFragment)target).onDelLbs((ISocialCoreClient_onDelLbs_EventArgs)event);
      }
      if(event instanceof ISocialCoreClient_onShowNearByLivePage_EventArgs){
        ((NearbyFragment)target).onShowNearByLivePage((ISocialCoreClient_onShowNearByLivePage_EventArgs)event);
      }
      if(event instanceof ISocialCoreClient_notifyShowNearByPeople_EventArgs){
        ((NearbyFragment)target).notifyShowNearByPeople((ISocialCoreClient_notifyShowNearByPeople_EventArgs)event);
      }
    }
  }

  @Override
  public void bindEvent(NearbyFragment target){
    // compareAndSet lets only the first call through until invoke goes back to false. A second
    // bindEvent call neither subscribes again nor replaces target.
    if(invoke.compareAndSet(false, true) == true){
      this.target = target;
      // Each Disposable is kept in mSniperDisposableList so the subscription can be released
      // later.
      mSniperDisposableList.add(RxBus.getDefault().register(ILiveClient_updateLiveNoticeView_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(ILiveClient_hideLiveNoticeView_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(ILiveClient_hideLiveNoticeViewTips_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLogout_EventArgs.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
      // The plugin bus is looked up again for each event class. If it is null or not an RxBus,
      // that subscription is skipped silently and the fragment never receives the event.
      if(EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus){
        // This class and notifyShowNearByPeople are registered with the two-argument register. The
        // other event classes pass a third true.
        mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(ISocialCoreClient_onDelLbs_EventArgs.class, true).subscribe(mPluginConsumer));
      }
      if(EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus){
        mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(ISocialCoreClient_onShowNearByLivePage_EventArgs.class, true, true).subscribe(mPluginConsumer));
      }
      if(EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus){
        mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(ISocialCoreClient_notifyShowNearByPeople_EventArgs.class, true).subscribe(mPluginConsumer));
      }
    }
  }
}
