// Stand-in for the host's profile core: a user's profile is asked of the stand-in server; an
// answered query posts, on the main thread, the event that the host core posts.
package com.yymobile.core.profile;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yymobile.core.ent.EntServer;

public class ProfileCoreImpl implements IProfileCore {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void requestProfile(long uid) {
        EntUserInfo info = EntServer.query("IProfileCore.requestProfile", uid);
        if (info != null) {
            handler.post(() -> RxBus.getDefault().post(new IProfileClient_onRequestProfile_EventArgs(info)));
        }
    }
}
