/*
 * Reads the live room's current video mode from its core and returns it as the data of a
 * JSON-serialized ResultData. No input is read and no failure is caught, so an exception from the
 * core leaves the method.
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
 * Handles "getCurrentVideoMode" from the "ui" JS module: answers the live room's current video
 * mode as the data of the result.
 */
public class GetCurrentVideoMode {
    private static final String TAG = "JsMethodGetCurrentVideoMode";

    @JsMethod(module = "ui", methodName = "getCurrentVideoMode")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Whatever value the core returns is put in data as is, and JsonParser turns it into the
        // page's JSON.
        resultData.data = CoreManager.getCore(ILiveRoomCore.class).getCurrentVideoMode();
        MLog.info(TAG, "video mode " + resultData.data);
        return JsonParser.toJson(resultData);
    }
}
