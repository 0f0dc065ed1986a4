package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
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

/**
 * Handles the "popViewController" call from the "ui" JS module: goes back from the page, through its UI
 * delegate, or by finishing its activity when it gave no delegate.
 * Returns a ResultData as JSON; code is -1 when the page gave neither.
 */
public class PopViewController {
    private static final String TAG = "JsMethodPopViewController";

    @JsMethod(module = "ui", methodName = "popViewController")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // Only an Activity context can be finished; any other context counts as none.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (activity == null && uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule popViewController,contextHolder is null.");
            resultData.code = -1;
            // This failure is sent through the callback as well as returned, while the success
            // path only returns.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        MLog.info(TAG, "popViewController param=" + jsParam);
        // The delegate wins when both exist. activity.finish() is reached only when there is no
        // delegate, and the check above then guarantees activity is non-null.
        if (uiDelegate != null) {
            uiDelegate.popViewController();
        } else {
            activity.finish();
        }
        return JsonParser.toJson(resultData);
    }
}
