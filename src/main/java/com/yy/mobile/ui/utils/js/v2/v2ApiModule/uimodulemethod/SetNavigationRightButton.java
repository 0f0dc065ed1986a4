package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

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
 * Handles the "setNavigationRightButton" call from the "ui" JS module: shows the param's "title" as the
 * page's title-bar right button; a tap on it is answered through the callback with a ResultData
 * (JSON in single quotes).
 * Returns a ResultData as JSON; code is -1 when the page gave no UI delegate or the param is not valid.
 */
public class SetNavigationRightButton {
    private static final String TAG = "JsMethodSetNavigationRightButton";

    @JsMethod(module = "ui", methodName = "setNavigationRightButton")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // Without a delegate the button can't be placed, so the callback hears of the failure now.
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule setNavigationRightButton,uiDelegate is null.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing or JSON null "title" becomes an empty string. Any other value is shown
            // through toString, so 5 shows as "5".
            String title = pramObj.isNull("title") ? "" : pramObj.get("title").toString();
            // The Runnable keeps the callback and runs whenever the delegate fires it. Each run
            // sends a new default ResultData, so repeated taps carry the same payload.
            uiDelegate.setNavigationRightButton(title, new Runnable() {
                @Override
                public void run() {
                    // With no callback, taps do nothing here.
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonParser.toJson(new ResultData()) + "'");
                    }
                }
            });
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule setNavigationRightButton,invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
