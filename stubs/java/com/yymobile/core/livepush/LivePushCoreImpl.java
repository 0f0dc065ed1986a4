// Stand-in for the host's live-push core. Its queries go to the stand-in server; an answered
// query posts, on the main thread, the event that the host core posts, with the reply's result.
package com.yymobile.core.livepush;

import android.os.Handler;
import android.os.Looper;

import com.example.configcenter.Publess;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.ILivePushClient_onGetTimeConfig_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yymobile.core.config.model.LiveNoticeData;
import com.yymobile.core.ent.EntServer;

import java.util.List;

public class LivePushCoreImpl implements ILivePushCore {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean displayedFirst = true;

    @Override
    public boolean isDisplayedFirst() {
        return displayedFirst;
    }

    @Override
    public void setDisplayStateFirst(boolean first) {
        displayedFirst = first;
    }

    /** The reply is the event (its result, end flag and list) or a plain list, a successful last page. */
    @Override
    @SuppressWarnings("unchecked")
    public void onLivePushList(long uid, int pageNo, int pageSize) {
        Object reply = EntServer.query("ILivePushCore.onLivePushList", uid, pageNo, pageSize);
        ILivePushClient_onQueryLivePushList_EventArgs answer = reply instanceof List
                ? new ILivePushClient_onQueryLivePushList_EventArgs(0, pageNo, 1, 0, (List<SubscriptionInfo>) reply, uid)
                : (ILivePushClient_onQueryLivePushList_EventArgs) reply;
        if (answer != null) {
            List<SubscriptionInfo> list = answer.getList();
            handler.post(() -> RxBus.getDefault().post(new ILivePushClient_onQueryLivePushList_EventArgs(
                    answer.getResult(), pageNo, answer.getEndFlag(), list == null ? 0 : list.size(), list, uid)));
        }
    }

    @Override
    public void getTimeConfig() {
        LiveNoticeData data = EntServer.query("ILivePushCore.getTimeConfig");
        if (data != null) {
            handler.post(() -> {
                Publess.of(LiveNoticeData.class).setData(data);
                RxBus.getDefault().post(new ILivePushClient_onGetTimeConfig_EventArgs());
            });
        }
    }

    private long time = -1;

    /** Tells the server to stop sending live notices. */
    @Override
    public void removeNoticeReq() {
        EntServer.query("ILivePushCore.removeNoticeReq");
    }

    /** When the home page was last left, or -1. */
    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public long getTime() {
        return time;
    }

    /** Asks the server to send the live notices again. */
    @Override
    public void reinvokeNoticeReq() {
        EntServer.query("ILivePushCore.reinvokeNoticeReq");
    }
}
