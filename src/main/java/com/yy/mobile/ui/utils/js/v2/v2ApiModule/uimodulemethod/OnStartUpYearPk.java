/*
 * Validates the JSON param by parsing it, logs it and passes the original string to the live-room
 * core's year PK start; any exception, including one from the core, yields code -1. The method
 * takes no callback, so the return value is its only answer.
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

import org.json.JSONObject;

/**
 * Handles "onStartUpYearPk" from the "ui" JS module: asks the live room to start the year PK the
 * param describes.
 */
public class OnStartUpYearPk {
    private static final String TAG = "JsMethodOnStartUpYearPk";

    @JsMethod(module = "ui", methodName = "onStartUpYearPk")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam) {
        ResultData resultData = new ResultData();
        try {
            // Parsing exists to reject malformed or null text before the core call; the parsed
            // object itself is only logged.
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            CoreManager.getCore(ILiveRoomCore.class).startUpYearPk(jsParam);
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule onStartUpYearPk, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
