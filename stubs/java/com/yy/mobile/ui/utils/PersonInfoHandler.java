// Stand-in for the host's user-info fetcher: asks the stand-in server for the user's info and tells
// the listener, on the main thread, when it answers.
package com.yy.mobile.ui.utils;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.user.UserInfo;

public class PersonInfoHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static PersonInfoHandler newInstance() {
        return new PersonInfoHandler();
    }

    public void requestUserInfo(long uid, PersonInfoHandlerApi.UserInfoListener listener) {
        UserInfo info = EntServer.query("PersonInfoHandler.requestUserInfo", uid);
        if (info != null) {
            HANDLER.post(() -> listener.onRetrieve(info));
        }
    }
}
