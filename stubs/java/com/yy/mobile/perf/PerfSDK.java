// Stand-in for the host's performance SDK: the time between start and end of a named span, logged.
package com.yy.mobile.perf;

import android.os.SystemClock;

import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

public class PerfSDK {
    private static final PerfSDK INSTANCE = new PerfSDK();
    private final Map<String, Long> starts = new HashMap<>();

    public static PerfSDK instance() {
        return INSTANCE;
    }

    public synchronized void start(int id, String name) {
        starts.put(id + "/" + name, SystemClock.elapsedRealtime());
    }

    public synchronized void end(int id, String name) {
        Long start = starts.remove(id + "/" + name);
        if (start != null) {
            MLog.info("PerfSDK", "%d %s: %d ms", id, name, SystemClock.elapsedRealtime() - start);
        }
    }
}
