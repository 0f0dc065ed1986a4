package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;

import org.json.JSONObject;

/**
 * Handles "enableShakeService" from the "ui" JS module: {"enable": true} starts the shake service,
 * which calls the page's callback on each shake of the device; {"enable": false} stops it. Code is
 * -1 for a bad param or a device without an accelerometer.
 */
public class EnableShakeService {
    private static final String TAG = "JsMethodEnableShakeService";

    @JsMethod(module = "ui", methodName = "enableShakeService")
    public ResultData invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing "enable" reads as false, so such a param turns the service off.
            boolean enable = pramObj.optBoolean("enable");
            // The callback is handed to the core for later shakes. A false answer from the core is
            // taken to mean there is no accelerometer.
            if (!CoreManager.getCore(IJsMethodPluginCore.class).enableShakeService(enable, callback)) {
                MLog.error(TAG, "no accelerometer for the shake service.");
                resultData.code = -1;
            }
        } catch (Exception e) {
            // This catch also covers exceptions from the core call itself.
            MLog.error(TAG, "stop invoke uimodule enableShakeService, invalid param.");
            resultData.code = -1;
        }
        return resultData;
    }
}
