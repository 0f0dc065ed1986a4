// Stand-in for ARouter's route entry of the generated tables: what a path leads to.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private final RouteType type;
    private final Class<?> destination;
    private final String path;

    private RouteMeta(RouteType type, Class<?> destination, String path) {
        this.type = type;
        this.destination = destination;
        this.path = path;
    }

    /**
     * Only type, destination and path are kept here; ARouter's RouteMeta also stores group, params
     * types, priority, extra and name.
     */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        return new RouteMeta(type, destination, path);
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }
}
