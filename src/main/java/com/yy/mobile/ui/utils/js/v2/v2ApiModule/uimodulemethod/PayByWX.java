package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.pay.IPayCore;

import org.json.JSONObject;

/**
 * Handles "payByWX": pays the param's "orderId" with the WeChat app for the signed-in user,
 * through the host's payment core. Code 0 when the order is paid, -1 when it is not (or when
 * signed out, without a context, or for a malformed param or no order id);
 * the result is returned and, since the cross-process call drops the return value, also
 * sent through the callback.
 */
public class PayByWX {
    private static final String TAG = "JsMethodPayByWX";

    @JsMethod(module = "ui", methodName = "payByWX")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // isNull covers both a missing key and a JSON null. A numeric id goes through
            // toString, e.g. 12345 becomes "12345".
            String orderId = pramObj.isNull("orderId") ? "" : pramObj.get("orderId").toString();
            // These checks run before the payment core is asked for "wx", so any one of them
            // failing gives -1 without attempting to pay.
            if (context == null || !LoginUtil.isLogined() || TextUtils.isEmpty(orderId)) {
                MLog.error(TAG, "stop payByWX, no context, not logged in or no order id.");
                resultData.code = -1;
            } else if (!CoreManager.getCore(IPayCore.class).payOrder(context, "wx", orderId)) {
                resultData.code = -1;
            }
        } catch (Exception e) {
            MLog.error(TAG, "payByWX invalid param.");
            resultData.code = -1;
        }
        // The callback is answered on every path, success included, with the same JSON that is
        // returned.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
