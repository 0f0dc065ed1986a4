// Stand-in for the host's monitor core, which reports to a monitoring server: the start request
// goes to the stand-in server, and its reply (null when unanswered) is returned.
package com.yymobile.core.monitor;

import com.yymobile.core.ent.EntServer;

public class MonitorCoreImpl implements IMonitorCore {
    @Override
    public Object startMonitor(String monitor) {
        return EntServer.query("IMonitorCore.startMonitor", monitor);
    }
}
