// Stand-in for the host's base statistics core interface.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

public interface IBaseHiidoStatisticCore {
    void sendEventStatistic(String eventId, String label, Property property);
}
