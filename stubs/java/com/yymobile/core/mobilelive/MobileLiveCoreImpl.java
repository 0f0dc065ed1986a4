// Stand-in for the host's mobile-live core: the channel of a user is asked of the stand-in server;
// an answered query posts, on the main thread, the reply event that the host core posts.
package com.yymobile.core.mobilelive;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yymobile.core.ent.EntServer;

public class MobileLiveCoreImpl implements IMobileLiveCore {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void getChannelIdByUidReq(long uid) {
        IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs rsp = EntServer.query("IMobileLiveCore.getChannelIdByUidReq", uid);
        if (rsp != null) {
            handler.post(() -> RxBus.getDefault().post(rsp));
        }
    }
}
