/*
 * Turns a route request into an intent, passes it to PluginEntryPoint.INSTANCE.mainEntry, and
 * returns no navigation result.
 */
package com.yy.mobile.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.plugin.pluginunionmain.PluginEntryPoint;

/**
 * "/PluginBridge/Entry": hands another module's request, the "action" extra with the other extras,
 * to this plug-in's entry.
 */
public class PluginBridgeActionService implements BusinessService {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object navigation(Context context, Postcard postcard) {
        // The action extra becomes the intent's action, and all extras, that one included, are
        // copied onto the intent.
        Intent intent = new Intent(postcard.getExtras().getString("action")).putExtras(postcard.getExtras());
        // A context that is not an activity is passed on as a null activity.
        PluginEntryPoint.INSTANCE.mainEntry(intent, context instanceof Activity ? (Activity) context : null, null);
        return null;
    }
}
