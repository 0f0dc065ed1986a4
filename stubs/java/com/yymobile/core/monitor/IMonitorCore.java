// Stand-in for the host's monitor core interface: monitoring that web pages start.
package com.yymobile.core.monitor;

public interface IMonitorCore {
    Object startMonitor(String monitor);
}
