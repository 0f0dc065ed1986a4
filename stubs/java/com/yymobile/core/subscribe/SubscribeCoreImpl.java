// Stand-in for the host's subscription core: unfollowing is a request to the stand-in server; the
// living-tips state is kept in memory.
package com.yymobile.core.subscribe;

import com.yymobile.core.ent.EntServer;

public class SubscribeCoreImpl implements ISubscribeCore {
    private boolean livingTipsShown;

    @Override
    public void unSubscribe(long uid) {
        EntServer.query("ISubscribeCore.unSubscribe", uid);
    }

    @Override
    public void subscribe(long uid) {
        EntServer.query("ISubscribeCore.subscribe", uid);
    }

    @Override
    public void queryBookAnchorLivingNumReq(long uid) {
        EntServer.query("ISubscribeCore.queryBookAnchorLivingNumReq", uid);
    }

    @Override
    public void queryBookAnchorBatchReq(long userId, java.util.List<Long> uids) {
        EntServer.query("ISubscribeCore.queryBookAnchorBatchReq", userId, uids);
    }

    @Override
    public boolean queryBookAnchorLivingTipsShowState() {
        return livingTipsShown;
    }

    @Override
    public void updateBookAnchorLivingTipsShowState(boolean show) {
        livingTipsShown = show;
    }
}
