// Stand-in for the host's commission core interface: an anchor's commission records.
package com.yymobile.core.commission;

public interface ICommissionCore {
    Object commitCommissionRecording(long uid, String recording);

    Object commitDailyCommission(long uid, String commission);

    Object queryDailyCommission(long uid, String query);
}
