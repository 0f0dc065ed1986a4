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
 * Handles the "webHeightPx" call from the "ui" JS module: sets the height of the page's web view to the
 * param's "height", in px.
 * Returns a ResultData as JSON; code is -1 when the page gave no UI delegate or the param is not valid.
 */
public class WebHeightPx {
    private static final String TAG = "JsMethodWebHeightPx";

    @JsMethod(module = "ui", methodName = "webHeightPx")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // A missing UiJsParam counts the same as one without a delegate.
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule webHeightPx,uiDelegate is null.");
            resultData.code = -1;
            // Only this failure also goes through the callback; a bad height is only returned.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // getInt throws for a missing or non-numeric "height". A number is cut to an int
            // (120.7 gives 120), and "120" as text is accepted. No range check is made here.
            uiDelegate.setWebHeightPx(pramObj.getInt("height"));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule webHeightPx,invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
