// Stand-in for the host's statistics core interface.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;
import java.util.Map;

public interface IHiidoStatisticCore extends IBaseHiidoStatisticCore {
    void sendEventStatistic(String eventId, String label);

    void sendEventStatistic(String eventId, String label, Property property);

    void sendEventStatistic(long uid, String eventId, String label);

    void sendEventStatistic(long uid, String eventId, String label, Property property);

    void sendEventStatistic(long uid, String eventId, String label, Map<String, String> properties);
}
