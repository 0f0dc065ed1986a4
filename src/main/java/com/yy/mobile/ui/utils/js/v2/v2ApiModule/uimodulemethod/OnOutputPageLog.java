/*
 * Passes the page's raw param text straight to the app log under a fixed tag and answers with a
 * default ResultData; nothing is parsed, so no input produces code -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * Handles "onOutputPageLog": writes the page's log line to the app's log.
 */
public class OnOutputPageLog {
    private static final String TAG = "WebPageLog";

    @JsMethod(module = "ui", methodName = "onOutputPageLog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The text is logged unparsed, even when it is not valid JSON.
        MLog.info(TAG, jsParam);
        return JsonParser.toJson(new ResultData());
    }
}
