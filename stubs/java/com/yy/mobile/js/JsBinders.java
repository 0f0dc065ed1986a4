// Stand-in for the host's JS binder registry: a plug-in's binders, listed for ServiceLoader in the
// plug-in's META-INF/services/com.yy.mobile.js.JsBinder, are injected and kept by module name.
package com.yy.mobile.js;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

public class JsBinders {
    private static final Map<String, JsBinder> BINDERS = new HashMap<>();

    public static synchronized void initPlugin(Object pluginEntry) {
        for (JsBinder binder : ServiceLoader.load(JsBinder.class, pluginEntry.getClass().getClassLoader())) {
            binder.inject();
            BINDERS.put(binder.getModuleName(), binder);
        }
    }
}
