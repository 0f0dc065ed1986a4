// Stand-in for the host's Spdt: the build flavor of this app, the plain one (neither LAOTIE nor
// XIAOMI), and the flavor's implementation of an expected class, one instance each.
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.SpdtFlavor;

import java.util.HashMap;
import java.util.Map;

public class Spdt {
    private static final SpdtFlavor FLAVOR = new SpdtFlavor() {
    };

    public static SpdtFlavor currentFlavor() {
        return FLAVOR;
    }

    private static final Map<Class<?>, Object> ACTUALS = new HashMap<>();

    public static synchronized <T> T of(Class<T> expected) {
        Object actual = ACTUALS.get(expected);
        if (actual == null) {
            try {
                actual = expected.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            ACTUALS.put(expected, actual);
        }
        return expected.cast(actual);
    }
}
