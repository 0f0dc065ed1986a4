// Stand-in for the host moment module's store action asking whether followed anchors posted unread
// moments; UnreadProcessor stands in for the module's processor: it asks the stand-in server, and
// its answer emits only when the server answered.
package com.yymobile.core.moment.request;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Processor;
import com.yymobile.core.ent.EntServer;

import io.reactivex.Single;

public class MomentUnreadQueryAction implements Action<Single<Boolean>> {
    public static class UnreadProcessor implements Processor<MomentUnreadQueryAction, Single<Boolean>> {
        @Override
        public Class<MomentUnreadQueryAction> getActionClass() {
            return MomentUnreadQueryAction.class;
        }

        @Override
        public Single<Boolean> process(MomentUnreadQueryAction action) {
            Boolean hasUnread = EntServer.query("IMomentCore.queryUnread");
            return hasUnread == null ? Single.never() : Single.just(hasUnread);
        }
    }
}
