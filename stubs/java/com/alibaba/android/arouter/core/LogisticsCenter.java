// Stand-in for ARouter's route tables: the groups and providers that plug-ins hand over, a group's
// routes loaded when one of its paths is first asked for.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsCenter {
    private static final Map<String, List<Class<? extends IRouteGroup>>> GROUPS = new HashMap<>();
    private static final Map<String, RouteMeta> ROUTES = new HashMap<>();
    private static final Map<String, RouteMeta> PROVIDERS = new HashMap<>();

    public static synchronized void load(IPluginInitalizer initalizer) {
        initalizer.getRouteRoot().loadInto(GROUPS);
        initalizer.getProviderGroup().loadInto(PROVIDERS);
    }

    /** Fills in the postcard's route; false when no route serves its path. */
    public static synchronized boolean completion(Postcard postcard) {
        RouteMeta meta = ROUTES.get(postcard.getPath());
        if (meta == null) {
            String path = postcard.getPath();
            String group = path.length() > 1 ? path.substring(1).split("/")[0] : "";
            for (Class<? extends IRouteGroup> groupClass : new ArrayList<>(GROUPS.getOrDefault(group, new ArrayList<>()))) {
                try {
                    groupClass.getDeclaredConstructor().newInstance().loadInto(ROUTES);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(groupClass.getName(), e);
                }
            }
            GROUPS.remove(group);
            meta = ROUTES.get(path);
        }
        if (meta == null) {
            // ARouter's completion throws NoRouteFoundException here; this stub returns false
            // instead.
            return false;
        }
        postcard.setRoute(meta);
        return true;
    }

    /** A postcard for the provider of a service interface, or null when no plug-in provides it. */
    public static synchronized Postcard providerPostcard(String serviceName) {
        RouteMeta meta = PROVIDERS.get(serviceName);
        if (meta == null) {
            return null;
        }
        Postcard postcard = new Postcard(serviceName);
        postcard.setRoute(meta);
        return postcard;
    }
}
