/*
 * Parses the page's JSON param, builds a VIEW intent for its "uri" and starts it; every failure
 * along the way, from parsing to resolving an activity, lands in one catch and sets code -1. The
 * callback is accepted but not invoked, so the result reaches the page only through the return
 * value.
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
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "MiWebUri": opens the page's Xiaomi uri in the app that handles it. Code -1 when the
 * param can't be read or no app opens it.
 */
public class MiWebUri {
    private static final String TAG = "JsMethodMiWebUri";

    @JsMethod(module = "ui", methodName = "MiWebUri")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // new JSONObject throws on malformed text and getString throws when "uri" is missing;
            // both are caught below.
            String uri = new JSONObject(jsParam).getString("uri");
            Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Starting an activity from a non-activity context, such as the application fallback,
            // needs FLAG_ACTIVITY_NEW_TASK or Android throws.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            MLog.info(TAG, "open " + uri);
            // An ActivityNotFoundException, when no app handles the uri, is caught below as code
            // -1.
            ctx.startActivity(intent);
        } catch (Exception e) {
            MLog.error(TAG, "MiWebUri failed: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
