// Stand-in for the host's named time-cost statistics; nothing here begins a cost, so ending one
// has nothing to report.
package com.yymobile.core.statistic;

public class StatisticUtil {
    private static final StatisticUtil INSTANCE = new StatisticUtil();

    public static StatisticUtil instance() {
        return INSTANCE;
    }

    public CostStatistic getCostStatistic(String name) {
        return new CostStatistic();
    }

    public static class CostStatistic {
        public void end() {
        }
    }
}
