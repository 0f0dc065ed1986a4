package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.pay.IPayCore;

import org.json.JSONObject;

/**
 * Handles "onOrderStatusChange": the page says the param's "orderId" changed, so its status is
 * asked of the host's payment core and given as the result's data. Code -1 when the status is
 * not known, or for a malformed param or no order id.
 */
public class OnOrderStatusChange {
    private static final String TAG = "JsMethodOnOrderStatusChange";

    @JsMethod(module = "ui", methodName = "onOrderStatusChange")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // isNull covers both a missing key and JSON null. A numeric id becomes its string
            // form, for example 123 gives "123".
            String orderId = pramObj.isNull("orderId") ? "" : pramObj.get("orderId").toString();
            // An empty id never reaches the payment core and reports -1, the same as an unknown
            // status.
            Object status = TextUtils.isEmpty(orderId) ? null : CoreManager.getCore(IPayCore.class).queryOrderStatus(orderId);
            if (status == null) {
                resultData.code = -1;
            } else {
                resultData.data = status;
            }
        } catch (Exception e) {
            MLog.error(TAG, "onOrderStatusChange invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
