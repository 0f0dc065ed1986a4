package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * Handles the "closeAllWindow" call from the "ui" JS module: closes the activity that shows the page,
 * with every window it holds. Called with the page's context inline, or with its activity from
 * another process.
 * Returns a ResultData; code is -1 when the context is not an activity.
 */
public class CloseAllWindow {
    private static final String TAG = "JsMethodCloseAllWindow";

    @JsMethod(module = "ui", methodName = "closeAllWindow")
    public ResultData invoke(@Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // A null context also fails this test and takes the error path.
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule closeAllWindow,context is not an activity.");
            resultData.code = -1;
            if (callback != null) {
                // On failure the result also goes to the callback, wrapped in single quotes so
                // that the page receives it as a string.
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return resultData;
        }
        ((Activity) context).finish();
        return resultData;
    }
}
