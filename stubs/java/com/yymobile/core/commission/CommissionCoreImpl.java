// Stand-in for the host's commission core: each request goes to the stand-in server, and its
// reply (null when unanswered) is returned.
package com.yymobile.core.commission;

import com.yymobile.core.ent.EntServer;

public class CommissionCoreImpl implements ICommissionCore {
    @Override
    public Object commitCommissionRecording(long uid, String recording) {
        return EntServer.query("ICommissionCore.commitCommissionRecording", uid, recording);
    }

    @Override
    public Object commitDailyCommission(long uid, String commission) {
        return EntServer.query("ICommissionCore.commitDailyCommission", uid, commission);
    }

    @Override
    public Object queryDailyCommission(long uid, String query) {
        return EntServer.query("ICommissionCore.queryDailyCommission", uid, query);
    }
}
