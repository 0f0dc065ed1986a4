// Stand-in for the host's play-together red-point core: the orders' red-point bits are asked of the
// stand-in server; unanswered, nothing is emitted.
package com.yymobile.core.playtogether;

import com.yymobile.core.ent.EntServer;

import io.reactivex.Observable;

public class CouponRedPointCoreImpl implements ICouponRedPointCore {
    @Override
    public Observable<Integer> requestOrderRedPointWithDetail() {
        Integer state = EntServer.query("ICouponRedPointCore.requestOrderRedPointWithDetail");
        return state == null ? Observable.empty() : Observable.just(state);
    }
}
