// Stand-in for the host's feature-kind (A/B test) registry: one instance of each kind class.
package com.duowan.mobile.main.kinds;

import java.util.HashMap;
import java.util.Map;

public class Kinds {
    private static final Map<Class<?>, Object> KINDS = new HashMap<>();

    /**
     * The names are the host modules' generated feature maps; this stand-in makes each kind
     * directly in of(), so it has nothing to load.
     */
    public static void addFeatureMap(String... names) {
    }

    public static synchronized <T> T of(Class<T> cls) {
        Object kind = KINDS.get(cls);
        if (kind == null) {
            try {
                kind = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(cls.getName(), e);
            }
            KINDS.put(cls, kind);
        }
        return cls.cast(kind);
    }
}
