// Stand-in for the host's uri router: modules register their handler lists; a uri runs the first
// handler whose authority and path match it (a "*" segment matches any one segment).
package com.yy.mobile.ui.utils.rest.base;

import android.app.Activity;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UriRouter {
    private static final Map<Class<?>, List<IRestApiEx>> APIS = new LinkedHashMap<>();

    /** A list registered again replaces its earlier handlers. */
    public static synchronized void register(IRestApiList list) {
        APIS.put(list.getClass(), list.getList());
    }

    /** Runs the handler of the uri with the activity; false when none handles it. */
    public static boolean navTo(Activity context, Uri uri) {
        List<IRestApiEx> apis = new ArrayList<>();
        synchronized (UriRouter.class) {
            for (List<IRestApiEx> list : APIS.values()) {
                apis.addAll(list);
            }
        }
        for (IRestApiEx api : apis) {
            if (api.getAuthority().equalsIgnoreCase(uri.getAuthority()) && matches(api.getPath(), uri.getPathSegments())) {
                INavParam param = new INavParam();
                param.context = context;
                param.uri = uri;
                api.setParam(param);
                api.run();
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String path, List<String> segments) {
        String[] pattern = path.split("/");
        if (pattern.length != segments.size()) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(segments.get(i))) {
                return false;
            }
        }
        return true;
    }
}
