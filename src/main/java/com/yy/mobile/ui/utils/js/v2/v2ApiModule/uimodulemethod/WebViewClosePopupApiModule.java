package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

/**
 * Handles the "closeWebPopupWindow" call from the "ui" JS module: closes the web popup window that
 * "showWebPopupWindow" opened. Called with the page's context inline, or with its activity from
 * another process.
 * Returns a ResultData as JSON; code is -1 when no popup window is open.
 */
public class WebViewClosePopupApiModule {
    private static final String TAG = "JsMethodCloseWebPopupWindow";

    @JsMethod(module = "ui", methodName = "closeWebPopupWindow")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // The param is only logged; closing needs nothing from it.
        MLog.info(TAG, "closeWebPopupWindow param=" + jsParam);
        // The core's false answer, when no popup is open, is the only failure this call has.
        if (!CoreManager.getCore(IWebViewPopupCore.class).closeWebPopupWindow()) {
            MLog.error(TAG, "stop invoke uimodule closeWebPopupWindow,no popup window is open.");
            resultData.code = -1;
        }
        // Nothing goes through the callback; the page reads this return value.
        return JsonParser.toJson(resultData);
    }
}
