package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.graphics.Color;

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
 * Handles the "setTitleWithBackground" call from the "ui" JS module: sets the page's title to the param's
 * "title" on the title bar coloured with its "backgroundColor" ("#RRGGBB" or "#AARRGGBB").
 * Returns a ResultData as JSON; code is -1 when the page gave no UI delegate or the param is not valid.
 */
public class SetTitleWithBackground {
    private static final String TAG = "JsMethodSetTitleWithBackground";

    @JsMethod(module = "ui", methodName = "setTitleWithBackground")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // Without a delegate nothing can be drawn, so the failure goes out before parsing.
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule setTitleWithBackground,uiDelegate is null.");
            resultData.code = -1;
            // The callback gets the failure as single-quoted JSON, and the same JSON is returned.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing or JSON null "title" becomes an empty string. Both arguments are computed
            // before the call, so a bad backgroundColor also leaves the title unchanged.
            // parseColor takes "#RRGGBB", "#AARRGGBB" or colour names, and throws otherwise.
            uiDelegate.setTitleWithBackground(pramObj.isNull("title") ? "" : pramObj.get("title").toString(),
                    Color.parseColor(pramObj.getString("backgroundColor")));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule setTitleWithBackground,invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
