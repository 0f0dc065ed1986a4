// Stand-in for the host's Darts registry: the cores of every factory handed to init, by interface.
package com.yy.android.sniper.api.darts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartsApi {
    private static final Map<Class, Darts> DARTS = new ConcurrentHashMap<>();

    public static void init(DartsFactory... factories) {
        for (DartsFactory factory : factories) {
            DARTS.putAll(factory.getDartsMap());
        }
    }

    public static <T> T getDartsNullable(Class<T> cls) {
        Darts darts = DARTS.get(cls);
        return darts == null ? null : cls.cast(darts.getImplInstance());
    }
}
