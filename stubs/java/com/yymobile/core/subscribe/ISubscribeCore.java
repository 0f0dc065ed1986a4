// Stand-in for the host's subscription (follow) core interface.
package com.yymobile.core.subscribe;

public interface ISubscribeCore {
    void unSubscribe(long uid);

    boolean queryBookAnchorLivingTipsShowState();

    void updateBookAnchorLivingTipsShowState(boolean show);
}
