// Stand-in for the host's report core interface, which this plug-in implements.
package com.yymobile.core.report;

public interface IReportCore {
}
