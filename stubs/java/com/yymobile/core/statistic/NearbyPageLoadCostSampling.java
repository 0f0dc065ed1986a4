// Stand-in for the host's sampling of the nearby page's first load time, which it reports to the
// statistics core.
package com.yymobile.core.statistic;

import android.os.SystemClock;

import com.yymobile.core.CoreFactory;

public class NearbyPageLoadCostSampling {
    private long begin = -1;

    public void begin() {
        begin = SystemClock.elapsedRealtime();
    }

    public void end() {
        if (begin >= 0) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("nearby_page_load_cost",
                    String.valueOf(SystemClock.elapsedRealtime() - begin));
            begin = -1;
        }
    }
}
