/*
 * Builds a VIEW intent for the "url" in the JSON param and starts it from the page's context or
 * the app context; failures are only logged, since the method returns nothing to the page.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "openMeiPaiRouteUrl": opens the page's Meipai route url in the app that handles it (the
 * Meipai app); nothing is answered.
 */
public class GotoMeipaiPage {
    private static final String TAG = "JsMethodGotoMeipaiPage";

    @JsMethod(module = "ui", methodName = "openMeiPaiRouteUrl")
    public void invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                       @Param(type = ParamType.CONTEXT) Context context) {
        try {
            String url = new JSONObject(jsParam).getString("url");
            Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Starting an activity from a non-Activity context, such as the application-context
            // fallback, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            MLog.info(TAG, "open meipai " + url);
            // With no app able to handle the uri this throws ActivityNotFoundException, which the
            // catch only logs.
            ctx.startActivity(intent);
        } catch (Exception e) {
            MLog.error(TAG, "openMeiPaiRouteUrl failed: " + jsParam);
        }
    }
}
