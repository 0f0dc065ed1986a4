// Stand-in for the host's statistics service: one sampling object of each class.
package com.yy.mobile.statistic;

import java.util.HashMap;
import java.util.Map;

public class StatisticService {
    private static final StatisticService INSTANCE = new StatisticService();
    private final Map<Class<?>, Object> samplings = new HashMap<>();

    public static StatisticService instance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> cls) {
        Object sampling = samplings.get(cls);
        if (sampling == null) {
            try {
                sampling = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
            samplings.put(cls, sampling);
        }
        return cls.cast(sampling);
    }
}
