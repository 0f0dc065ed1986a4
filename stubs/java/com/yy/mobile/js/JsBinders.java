// Stand-in for the host's JS bridge: a plug-in's binders, listed for ServiceLoader in the
// plug-in's META-INF/services/com.yy.mobile.js.JsBinder, are injected and kept by module name, and
// a web page's call to a module's method is handed to its binder.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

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

    /** A web page's call of module.method; null when no binder has the module. */
    public static synchronized String invoke(String module, String method, String param,
                                             IApiModule.IJSCallback callback, JsApiParam jsApiParam) {
        JsBinder binder = BINDERS.get(module);
        return binder == null ? null : binder.invoke(method, param, callback, jsApiParam);
    }
}
