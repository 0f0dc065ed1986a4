/*
 * Logs the request and asks the live-room core to show its top web view, returning a default
 * ResultData as JSON without checking the core's outcome; the callback is not invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.ILiveRoomCore;

/**
 * Handles "ys_showTopWebView" from the "ui" JS module: asks the live room to show its top web view.
 */
public class OnYsShowTopWebView {
    private static final String TAG = "JsMethodOnYsShowTopWebView";

    @JsMethod(module = "ui", methodName = "ys_showTopWebView")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "ys_showTopWebView");
        // There is no try here, so a failure in the core propagates to the caller rather than
        // giving code -1.
        CoreManager.getCore(ILiveRoomCore.class).showTopWebView();
        return JsonParser.toJson(resultData);
    }
}
