package com.yy.mobile.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

/**
 * A path that no route of this plug-in serves belongs to the host or another plug-in: it is handed
 * on to the host as a route intent with the path (a link's whole uri) and the extras.
 */
public class GlobalDegradeService implements DegradeService {
    static final String HOST_ROUTE = "com.yy.mobile.host.Route";

    @Override
    public void init(Context context) {
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        // A postcard built from a link passes its whole uri, so scheme and query survive.
        // Otherwise only the path is passed.
        String link = postcard.getUri() == null ? postcard.getPath() : postcard.getUri().toString();
        Intent intent = new Intent(HOST_ROUTE).putExtra("path", link).putExtras(postcard.getExtras());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
