package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.ILiveRoomCore;

/**
 * Handles "isMinLive" from the "ui" JS module: answers whether the live room is minimized (shown
 * in a small window) as the data of the result.
 */
public class IsMinLive {
    private static final String TAG = "JsMethodIsMinLive";

    @JsMethod(module = "ui", methodName = "isMinLive")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The answer comes from the live room core, not from the page. It needs no context or
        // delegate, and this handler never sets code -1.
        resultData.data = CoreManager.getCore(ILiveRoomCore.class).isMinLive();
        // The answer is logged so the page's later behaviour can be matched to it.
        MLog.info(TAG, "isMinLive " + resultData.data);
        return JsonParser.toJson(resultData);
    }
}
