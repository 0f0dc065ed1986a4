// Stand-in for the host's core base class. sendEntRequest hands the request to the stand-in
// EntServer and, when the server answers, delivers the unmarshalled reply on the main thread.
package com.yymobile.core;

import com.yymobile.core.ent.EntServer;
import com.yymobile.core.ent.protos.IEntProtocol;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class AbstractBaseCore {
    protected <T extends IEntProtocol> Observable<T> sendEntRequest(Class<T> rspClass, IEntProtocol req) {
        EntServer.Message reply = EntServer.send(req);
        if (reply == null) {
            return Observable.never();
        }
        return Observable.fromCallable(() -> EntServer.read(reply, rspClass)).subscribeOn(AndroidSchedulers.mainThread());
    }
}
