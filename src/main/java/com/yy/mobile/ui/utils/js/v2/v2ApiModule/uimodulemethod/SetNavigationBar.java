package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles the "setNavigationBar" call from the "ui" JS module: hides the page's title bar when the
 * param's "hidden" is true and shows it when false.
 * Returns a ResultData as JSON; code is -1 when the page gave no UI delegate or the param is not valid.
 */
public class SetNavigationBar {
    private static final String TAG = "JsMethodSetNavigationBar";

    @JsMethod(module = "ui", methodName = "setNavigationBar")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // A null uiJsParam and a null delegate are treated the same way.
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule setNavigationBar,uiDelegate is null.");
            resultData.code = -1;
            // On this early failure, the result goes to the callback as JSON wrapped in single
            // quotes and is also returned. A later parse failure only returns it.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // getBoolean takes true or false, or the strings "true" or "false" in any case.
            // Anything else, or a missing key, throws and gives code -1.
            uiDelegate.setNavigationBarHidden(pramObj.getBoolean("hidden"));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule setNavigationBar,invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
