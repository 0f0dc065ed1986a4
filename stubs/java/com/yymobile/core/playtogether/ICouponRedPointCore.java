// Stand-in for the host's play-together red-point core interface.
package com.yymobile.core.playtogether;

import io.reactivex.Observable;

public interface ICouponRedPointCore {
    Observable<Integer> requestOrderRedPointWithDetail();
}
