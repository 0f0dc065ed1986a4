/*
 * Takes no param: each call logs, asks the live-room core to close its week-star web panel, then
 * returns a fresh ResultData with its default code, since no failure is caught here.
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

/**
 * Handles "closeWeekStarWeb" from the "ui" JS module: asks the live room to close its week-star
 * web panel.
 */
public class CloseWeekStarWeb {
    private static final String TAG = "JsMethodCloseWeekStarWeb";

    @JsMethod(module = "ui", methodName = "closeWeekStarWeb")
    public ResultData invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "closeWeekStarWeb");
        // An exception thrown by the core is not caught here and leaves the method to its caller.
        CoreManager.getCore(ILiveRoomCore.class).closeWeekStarWeb();
        return resultData;
    }
}
