/*
 * Forwards the page's "closeActWindow" request to the live-room core with the raw param string.
 * The JSON parse first only checks that the string is a JSON object and feeds the log. A
 * ResultData with its default code is returned, or with code -1 when parsing or the core call
 * throws.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.ILiveRoomCore;

import org.json.JSONObject;

/**
 * Handles "closeActWindow" from the "ui" JS module: asks the live room to close the activity
 * window the param describes.
 */
public class CloseActWindow {
    private static final String TAG = "JsMethodCloseActWindow";

    @JsMethod(module = "ui", methodName = "closeActWindow")
    public ResultData invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // The unparsed jsParam, not pramObj, is what the core receives.
            CoreManager.getCore(ILiveRoomCore.class).closeActWindow(jsParam);
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule closeActWindow, invalid param.");
            resultData.code = -1;
        }
        return resultData;
    }
}
