package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.PageBackModeEventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles the "setPageBackMode" call from the "ui" JS module: tells the page's web container, on the bus,
 * what the back key does on the page (the param's "mode").
 * Returns a ResultData as JSON; code is -1 when the param is not valid.
 */
public class SetPageBackMode {
    private static final String TAG = "JsMethodSetPageBackMode";

    @JsMethod(module = "ui", methodName = "setPageBackMode")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // mode is passed on as a bare int, and its meaning is settled by whoever handles
            // PageBackModeEventArgs. A missing or non-numeric mode throws, so nothing is posted
            // and the code is -1. getInt turns 1.9 into 1.
            RxBus.getDefault().post(new PageBackModeEventArgs(pramObj.getInt("mode")));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule setPageBackMode,invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
