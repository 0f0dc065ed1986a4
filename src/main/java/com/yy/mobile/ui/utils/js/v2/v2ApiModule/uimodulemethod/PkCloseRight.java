/*
 * Takes no param: logs, asks the live-room core to close the PK's right-hand panel, and returns a
 * result with the default code.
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
 * Handles "pkCloseRight" from the "ui" JS module: asks the live room to close the right-hand panel
 * of its PK.
 */
public class PkCloseRight {
    private static final String TAG = "JsMethodPkCloseRight";

    @JsMethod(module = "ui", methodName = "pkCloseRight")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "pkCloseRight");
        // Not wrapped in a try, so an exception from the core propagates and no result string is
        // returned.
        CoreManager.getCore(ILiveRoomCore.class).pkCloseRight();
        return JsonParser.toJson(resultData);
    }
}
