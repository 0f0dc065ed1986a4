// Stand-in for the host's sampling of the main page's first load time, which it reports to the
// statistics core.
package com.yymobile.core.statistic;

import android.os.SystemClock;

import com.yymobile.core.CoreFactory;

public class MainLoadCostSampling {
    private long begin = -1;

    public void begin() {
        begin = SystemClock.elapsedRealtime();
    }

    public void cancel() {
        begin = -1;
    }

    public void end() {
        if (begin >= 0) {
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("main_load_cost",
                    String.valueOf(SystemClock.elapsedRealtime() - begin));
            begin = -1;
        }
    }
}
