package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import org.json.JSONObject;

/**
 * Handles "switchShakeService" from the "ui" JS module: {"open": false} stops listening for shakes
 * and {"open": true} listens again, keeping the callback of the page that enabled the service.
 * Code is -1 for a bad param, when no page enabled the service, or without an accelerometer.
 */
public class SwitchShakeService {
    private static final String TAG = "JsMethodSwitchShakeService";

    @JsMethod(module = "ui", methodName = "switchShakeService")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // optBoolean gives false for a missing or unreadable "open", so {} stops listening
            // rather than failing. "true" as text counts as true.
            if (!CoreManager.getCore(IJsMethodPluginCore.class).switchShakeService(pramObj.optBoolean("open"))) {
                MLog.error(TAG, "shake service not enabled.");
                // A false answer from the core is the only failure other than a bad param.
                resultData.code = -1;
            }
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule switchShakeService, invalid param.");
            resultData.code = -1;
        }
        // No answer goes through the callback; the page reads this return value.
        return JsonParser.toJson(resultData);
    }
}
