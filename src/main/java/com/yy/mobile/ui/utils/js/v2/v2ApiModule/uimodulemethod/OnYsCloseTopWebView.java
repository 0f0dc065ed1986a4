/*
 * Logs the request and tells the live-room core to close its top web view, then returns a default
 * ResultData as JSON without checking the core; the callback is not invoked.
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
 * Handles "ys_closeTopWebView" from the "ui" JS module: asks the live room to close its top web
 * view.
 */
public class OnYsCloseTopWebView {
    private static final String TAG = "JsMethodOnYsCloseTopWebView";

    @JsMethod(module = "ui", methodName = "ys_closeTopWebView")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "ys_closeTopWebView");
        // An exception from the core is not caught here, so it leaves this method instead of
        // becoming code -1.
        CoreManager.getCore(ILiveRoomCore.class).closeTopWebView();
        return JsonParser.toJson(resultData);
    }
}
