// Stand-in for the host's config centre: the last config data of each class that a host core received.
package com.example.configcenter;

import java.util.HashMap;
import java.util.Map;

public class Publess<T> {
    private static final Map<Class<?>, Publess<?>> CONFIGS = new HashMap<>();

    private T data;

    @SuppressWarnings("unchecked")
    public static synchronized <T> Publess<T> of(Class<T> cls) {
        Publess<T> config = (Publess<T>) CONFIGS.get(cls);
        if (config == null) {
            config = new Publess<>();
            CONFIGS.put(cls, config);
        }
        return config;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
