/*
 * Binds a TopicDetailFragment to the bus registered under the name plugin_pluginunionmain so that
 * it receives onTopicDetailInfo events, gated by the inherited invoke flag in the same way as the
 * other binders.
 */
package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicDetailInfo_EventArgs;

public class TopicDetailFragment$$EventBinder extends EventProxy<TopicDetailFragment> {
    public void pluginEventConsume(Object event) {
        if (!invoke.get()) {
            return;
        }
        if (event instanceof ILiveCoreClient_onTopicDetailInfo_EventArgs) {
            target.onTopicDetailInfo(
                    (ILiveCoreClient_onTopicDetailInfo_EventArgs) event
            );
        }
    }

    @Override
    public void bindEvent(TopicDetailFragment target) {
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If that name yields no bus, or a bus that is not an RxBus, binding still counts as
            // done but nothing is subscribed, so onTopicDetailInfo is never called.
            if (EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).register(ILiveCoreClient_onTopicDetailInfo_EventArgs.class, true).subscribe(mPluginConsumer));
            }
        }
    }
}
