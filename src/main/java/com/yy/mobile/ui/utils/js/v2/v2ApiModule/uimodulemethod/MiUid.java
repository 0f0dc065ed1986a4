/*
 * Answers the page synchronously with the signed-in uid, reading login state once per call; the
 * callback parameter is accepted but not invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Handles "miuid": the signed-in account's uid as the result's data; code -1 when signed out.
 */
public class MiUid {
    private static final String TAG = "JsMethodMiUid";

    @JsMethod(module = "ui", methodName = "miuid")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        if (LoginUtil.isLogined()) {
            // Sent as text rather than a number, so the page receives exactly the digits
            // String.valueOf writes.
            resultData.data = String.valueOf(LoginUtil.getUid());
        } else {
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
