// Stand-in for ARouter's request to navigate to one path, with its extras and the uri it was built from.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

public class Postcard {
    private final String path;
    private final Uri uri;
    private final Bundle extras = new Bundle();
    private RouteMeta route;

    public Postcard(String path) {
        this(path, null);
    }

    public Postcard(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    /** The uri the postcard was built from, or null for a path. */
    public Uri getUri() {
        return uri;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Postcard with(Bundle bundle) {
        // Merges into the extras; ARouter's Postcard replaces its bundle with the one given.
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this);
    }

    public Object navigation() {
        return navigation(null);
    }

    /** The route that LogisticsCenter found for the path. */
    public void setRoute(RouteMeta route) {
        this.route = route;
    }

    public RouteMeta getRoute() {
        return route;
    }

    public Class<?> getDestination() {
        return route == null ? null : route.getDestination();
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withLong(String key, long value) {
        extras.putLong(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

}
