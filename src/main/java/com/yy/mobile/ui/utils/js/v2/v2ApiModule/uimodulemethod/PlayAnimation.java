/*
 * Checks that the page's param is a JSON object, logs it, and passes the original string to the
 * live-room core to play the animation; the returned JSON keeps the default code unless something
 * threw.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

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

import org.json.JSONObject;

/**
 * Handles "playAnimation" from the "ui" JS module: asks the live room to play the animation the
 * param describes.
 */
public class PlayAnimation {
    private static final String TAG = "JsMethodPlayAnimation";

    @JsMethod(module = "ui", methodName = "playAnimation")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // Parsing is only a check: malformed text throws here and the core never sees it.
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            CoreManager.getCore(ILiveRoomCore.class).playAnimation(jsParam);
        } catch (Exception e) {
            // Failures from both the parse and the core call land here, so either one reports -1
            // to the page.
            MLog.error(TAG, "stop invoke uimodule playAnimation, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
