package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.webkit.WebView;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * Handles "webViewLog": in a debuggable app, turns on the web views' debugging so the page's
 * console log can be read; data says whether it is on.
 */
public class WebViewLog {
    private static final String TAG = "JsMethodWebViewLog";

    @JsMethod(module = "ui", methodName = "webViewLog")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        boolean on = BasicConfig.getInstance().isDebuggable();
        if (on) {
            // This switch is process-wide, so every web view in the app becomes debuggable.
            // Nothing here turns it off again.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        MLog.info(TAG, "web view log on=" + on);
        ResultData resultData = new ResultData();
        // Code stays 0 in every build; a release build answers data false.
        resultData.data = on;
        return JsonParser.toJson(resultData);
    }
}
