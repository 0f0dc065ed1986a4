/*
 * Asks the payment core whether WeChat pay is available and returns that value as the data of a
 * JSON-serialized ResultData; nothing is checked, so no failure code is set and the callback is
 * unused.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.CoreManager;
import com.yymobile.core.pay.IPayCore;

/**
 * Handles "isSupportWXPay": whether the host's payment core can pay with WeChat pay, as the result's data.
 */
public class IsSupportWXPay {
    private static final String TAG = "JsMethodIsSupportWXPay";

    @JsMethod(module = "ui", methodName = "isSupportWXPay")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The core's answer goes in unchanged, and the core is looked up again on every call.
        resultData.data = CoreManager.getCore(IPayCore.class).isSupportWXPay();
        return JsonParser.toJson(resultData);
    }
}
