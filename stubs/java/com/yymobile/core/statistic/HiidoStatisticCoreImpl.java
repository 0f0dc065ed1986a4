// Stand-in for the host's statistics core, which reports to a statistics server: it records each
// event instead, one line an event: "eventId label" and the property's keys and values.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HiidoStatisticCoreImpl implements IHiidoStatisticCore {
    public final List<String> sent = new ArrayList<>();

    @Override
    public void sendEventStatistic(String eventId, String label) {
        sendEventStatistic(eventId, label, null);
    }

    @Override
    public void sendEventStatistic(String eventId, String label, Property property) {
        sent.add(eventId + " " + label + (property == null ? "" : " " + property));
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label) {
        sendEventStatistic(eventId, label, null);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Property property) {
        sendEventStatistic(eventId, label, property);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Map<String, String> properties) {
        sent.add(eventId + " " + label + " " + properties);
    }
}
