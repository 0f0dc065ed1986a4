// Stand-in for the host's bridge API registry: one instance of the implementation class put for
// each API class, made through its no-arg constructor.
package com.yy.mobile.ylink.bridge;

import java.util.HashMap;
import java.util.Map;

public class CoreApiManager {
    private static final CoreApiManager INSTANCE = new CoreApiManager();

    private final Map<Class<?>, Class<?>> impls = new HashMap<>();
    private final Map<Class<?>, Object> apis = new HashMap<>();

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putApi(Class<?> api, Class<?> impl) {
        impls.put(api, impl);
        apis.remove(api);
    }

    public synchronized <T> T getApi(Class<T> api) {
        Object instance = apis.get(api);
        Class<?> impl = impls.get(api);
        if (instance == null && impl != null) {
            try {
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(impl.getName(), e);
            }
            apis.put(api, instance);
        }
        return api.cast(instance);
    }
}
