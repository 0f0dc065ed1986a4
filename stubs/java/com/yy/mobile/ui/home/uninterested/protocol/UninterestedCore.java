// Stand-in for the host's "not interested" core: the request goes to the stand-in server, and an
// answered request emits the server's answer.
package com.yy.mobile.ui.home.uninterested.protocol;

import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo;
import com.yymobile.core.ent.EntServer;

import io.reactivex.Observable;

public class UninterestedCore {
    private static final UninterestedCore INSTANCE = new UninterestedCore();

    public static UninterestedCore getInstance() {
        return INSTANCE;
    }

    public Observable<UnInterestedProtocol.NotInterestedResp> sendUnInterested(NotInterestedReqInfo info) {
        return Observable.defer(() -> {
            UnInterestedProtocol.NotInterestedResp resp = EntServer.query("UninterestedCore.sendUnInterested", info);
            return resp == null ? Observable.never() : Observable.just(resp);
        });
    }
}
