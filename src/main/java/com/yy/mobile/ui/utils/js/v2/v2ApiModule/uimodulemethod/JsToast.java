/*
 * Reads "text" from the JSON param, takes the page's context from the JS param's holder or else
 * the app context, and shows a short toast; the result is answered as a JSON string and the
 * callback is unused.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "toast": shows the page's text as a toast, in the page's context or else the app's;
 * code -1 when the param can't be read.
 */
public class JsToast {
    private static final String TAG = "JsMethodToast";

    @JsMethod(module = "ui", methodName = "toast")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // A missing "text" key or a non-JSON param throws here before any toast is shown, so
            // the page gets code -1.
            String text = new JSONObject(jsParam).getString("text");
            // A null uiJsParam, or a holder whose get() yields null, leads to the app-context
            // fallback below rather than to a failure.
            Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
            Toast.makeText(context != null ? context : BasicConfig.getInstance().getAppContext(), text,
                    android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            MLog.error(TAG, "toast invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
