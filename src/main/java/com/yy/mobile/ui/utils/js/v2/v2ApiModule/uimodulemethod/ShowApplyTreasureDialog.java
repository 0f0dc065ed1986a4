/*
 * Forwards the page's request straight to the live-room core, with no param, context or login
 * check before it.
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
 * Handles "showApplyTreasureDialog" from the "ui" JS module: asks the live room to show its "apply
 * for a treasure box" dialog.
 */
public class ShowApplyTreasureDialog {
    private static final String TAG = "JsMethodShowApplyTreasureDialog";

    @JsMethod(module = "ui", methodName = "showApplyTreasureDialog")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "showApplyTreasureDialog");
        // The core call returns nothing here, so the JSON returned to the page reports only that
        // the request was passed on, not whether any dialog appeared.
        CoreManager.getCore(ILiveRoomCore.class).showApplyTreasureDialog();
        return JsonParser.toJson(resultData);
    }
}
