package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.small.Small;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "launchLivePlugin" from the "ui" JS module: activates the live plug-in named by the
 * param's "pluginId" (downloading it if needed) and then starts the param's "action" in it. The
 * page is answered at once (code -1 for a bad param) and, when the plug-in is active or not,
 * through the callback (code -1 when it could not be activated).
 */
public class LaunchLivePlugin {
    private static final String TAG = "JsMethodLaunchLivePlugin";

    @JsMethod(module = "ui", methodName = "launchLivePlugin")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) final Context context,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // "pluginId" is required. Without it, getString throws and the page gets code -1 at
            // once, with no callback.
            String pluginId = pramObj.getString("pluginId");
            // A missing or JSON-null "action" becomes "". startAction is then still called, with
            // an Intent whose action is empty.
            final String action = pramObj.isNull("action") ? "" : pramObj.get("action").toString();
            // Activation may finish after this method has returned. The immediate return only says
            // the param was read; whether the plug-in started reaches the page only through the
            // callback.
            CustomPluginManager.INSTANCE.activePluginWithDownload(pluginId, TAG, true).subscribe(isActive -> {
                // A separate result is used for the callback, so the value already returned is
                // never changed.
                ResultData launched = new ResultData();
                if (isActive) {
                    Small.startAction(new Intent(action), context);
                } else {
                    MLog.error(TAG, "live plug-in " + pluginId + " not active.");
                    launched.code = -1;
                }
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(launched) + "'");
                }
            }, RxUtils.errorConsumer(TAG, "launchLivePlugin error"));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule launchLivePlugin, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
