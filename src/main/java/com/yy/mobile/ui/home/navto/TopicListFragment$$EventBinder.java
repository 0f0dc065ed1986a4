package com.yy.mobile.ui.home.navto;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs;

// Generate By Sniper Do Not Edit It
public class TopicListFragment$$EventBinder extends EventProxy<TopicListFragment> {

    public void projectEventConsume(Object event) {
        if(invoke.get()&&event instanceof com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs) {
        ((TopicListFragment) target).onTopicListInfo((ILiveCoreClient_onTopicListInfo_EventArgs)event);
        }
    }

    @Override
    public void bindEvent(TopicListFragment target) {
        if(invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(RxBus.getDefault().register(com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs.class, true).subscribe(mProjectConsumer));
            
        }
    }

}
// Generate By Sniper Do Not Edit It
