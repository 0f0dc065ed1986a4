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

/**
 * Handles the "showBackBtn" call from the "ui" JS module: shows the back button of the page's title bar.
 * Returns a ResultData (as JSON for the page); code is -1 when the page gave no UI delegate.
 */
public class ShowBackBtn {
    private static final String TAG = "JsMethodShowBackBtn";

    @JsMethod(module = "ui", methodName = "showBackBtn")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // A null uiJsParam and a param without a delegate both end on the -1 path.
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule showBackBtn,uiDelegate is null.");
            resultData.code = -1;
            if (callback != null) {
                // The failure is also sent through the callback. On success the page hears back
                // only through the return value.
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        // The delegate owns the title bar, so this returns before the button has actually been
        // drawn.
        uiDelegate.showBackBtn();
        return JsonParser.toJson(resultData);
    }
}
