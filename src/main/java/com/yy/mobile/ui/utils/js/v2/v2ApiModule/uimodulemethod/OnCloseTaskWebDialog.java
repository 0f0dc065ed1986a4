/*
 * Forwards the page's request to the live-room core and returns a fresh ResultData as JSON; no
 * outcome from the core is checked, and the callback is accepted but not invoked.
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
 * Handles "onCloseTaskWebDialog" from the "ui" JS module: asks the live room to close its task-
 * system web dialog.
 */
public class OnCloseTaskWebDialog {
    private static final String TAG = "JsMethodOnCloseTaskWebDialog";

    @JsMethod(module = "ui", methodName = "onCloseTaskWebDialog")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Logged before the core call, so the entry appears even if that call throws.
        MLog.info(TAG, "onCloseTaskWebDialog");
        CoreManager.getCore(ILiveRoomCore.class).closeTaskWebDialog();
        return JsonParser.toJson(resultData);
    }
}
