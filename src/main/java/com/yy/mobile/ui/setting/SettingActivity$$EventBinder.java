/*
 * Routes bus events to the matching SettingActivity handlers. bindEvent subscribes once per
 * binder: six event types on the default RxBus go to the project consumer, and the cache-clean
 * event on the named plugin bus goes to the plugin consumer. Both consume methods drop events
 * while invoke is false. Each event is tested against every type in separate ifs, so it runs each
 * handler whose type it is an instance of.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;

public class SettingActivity$$EventBinder extends EventProxy<SettingActivity> {
    @Override
    public void projectEventConsume(final Object event) {
        // Events are dropped until bindEvent has set invoke to true.
        if (!invoke.get()) {
            return;
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IPlayTogetherClient_onPluginActivated_EventArgs) {
            ((SettingActivity) target).onPluginActivated((com.yy.mobile.plugin.main.events.IPlayTogetherClient_onPluginActivated_EventArgs) event);
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs) {
            ((SettingActivity) target).onLoginSucceed((com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs) event);
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs) {
            ((SettingActivity) target).onLoginStateChange((com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs) event);
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs) {
            ((SettingActivity) target).onModifyPwdKickOff((com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs) event);
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
            ((SettingActivity) target).onGetChannelIdByUidRsp((com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) event);
        }
        if (event instanceof com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs) {
            ((SettingActivity) target).onRequestProfile((com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs) event);
        }
    }

    @Override
    public void pluginEventConsume(final Object event) {
        // Same guard as the project path, for plugin events.
        if (!invoke.get()) {
            return;
        }
        if (event instanceof com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs) {
            ((SettingActivity) target).onCleanCacheSuccess((com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs) event);
        }
    }

    @Override
    public void bindEvent(final SettingActivity object) {
        // compareAndSet lets only the first call bind; later calls, even with another activity,
        // leave target and the subscriptions as they are.
        if (invoke.compareAndSet(false, true)) {
            target = object;
            // Every subscription is kept in mSniperDisposableList so it can be disposed later.
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IPlayTogetherClient_onPluginActivated_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs.class, true, true).subscribe(mProjectConsumer));
            // The login-state event is registered with a single flag, unlike the two-flag
            // registrations around it.
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs.class, true, true).subscribe(mProjectConsumer));
            // If the plugin bus is missing or is not an RxBus, nothing is subscribed and
            // onCleanCacheSuccess is never called.
            if (EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi
                    .getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_pluginunionmain")).register(com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs.class, true, true).subscribe(mPluginConsumer));
            }
        }
    }
}
