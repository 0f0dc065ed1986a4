// Stand-in for the host's subscription (follow) core interface.
package com.yymobile.core.subscribe;

public interface ISubscribeCore {
    void unSubscribe(long uid);

    void subscribe(long uid);

    void queryBookAnchorLivingNumReq(long uid);

    void queryBookAnchorBatchReq(long userId, java.util.List<Long> uids);

    boolean queryBookAnchorLivingTipsShowState();

    void updateBookAnchorLivingTipsShowState(boolean show);
}
