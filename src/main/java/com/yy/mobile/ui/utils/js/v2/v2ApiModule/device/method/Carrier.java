/*
 * Both handlers ask the telephony service, taken from the app context, for a value of the SIM
 * operator and pass it through answer. A null becomes "" and code keeps its default, so a missing
 * SIM reaches the page as an empty value, not as an error code.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Handles the carrier calls of the "device" JS module: the SIM operator's code (MCC+MNC) and name,
 * as a ResultData JSON, returned and sent to the callback; "" without a SIM.
 */
public class Carrier {
    @JsMethod(module = "device", methodName = "carrier")
    public String carrier(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A 3-digit MCC followed by a 2- or 3-digit MNC; for example, "310" and "260" give
        // "310260".
        String operator = telephony().getSimOperator();
        resultData.data = operator == null ? "" : operator;
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "carrierName")
    public String carrierName(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        String name = telephony().getSimOperatorName();
        resultData.data = name == null ? "" : name;
        return answer(resultData, callback);
    }

    /**
     * Looked up again on each call; no manager is kept.
     */
    private static TelephonyManager telephony() {
        return (TelephonyManager) BasicConfig.getInstance().getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Serializes once; the callback gets the same JSON wrapped in single quotes.
     */
    private static String answer(ResultData resultData, IApiModule.IJSCallback callback) {
        String resultJson = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + resultJson + "'");
        }
        return resultJson;
    }
}
