// Stand-in for the host's sniper event API: one bus for each plug-in, by the plug-in bus's name.
package com.yy.android.sniper.api.event;

import com.yy.mobile.RxBus;

import java.util.HashMap;
import java.util.Map;

public class EventApi {
    private static final Map<String, RxBus> PLUGIN_BUSES = new HashMap<>();

    public static synchronized Object getPluginBus(String name) {
        RxBus bus = PLUGIN_BUSES.get(name);
        if (bus == null) {
            bus = new RxBus();
            PLUGIN_BUSES.put(name, bus);
        }
        return bus;
    }
}
