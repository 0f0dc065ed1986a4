/*
 * Parses the JSON param, reads "orderId" as text, and opens the payment page only with a context,
 * a signed-in user and a non-empty id; the ResultData is answered as a JSON string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "gotoPayOneOrder": opens the host's payment page for the param's "orderId". Code -1
 * when signed out, without a context, or for a malformed param or no order id.
 */
public class GotoPayOneOrder {
    private static final String TAG = "JsMethodGotoPayOneOrder";

    @JsMethod(module = "ui", methodName = "gotoPayOneOrder")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // Any JSON type is accepted through toString, so {"orderId": 123} gives "123"; a
            // missing key or a JSON null gives "", which the next check rejects.
            String orderId = pramObj.isNull("orderId") ? "" : pramObj.get("orderId").toString();
            // The three conditions are checked together after parsing, so a malformed param
            // answers -1 through the catch before login is looked at.
            if (context == null || !LoginUtil.isLogined() || TextUtils.isEmpty(orderId)) {
                MLog.error(TAG, "stop gotoPayOneOrder, no context, not logged in or no order id.");
                resultData.code = -1;
            } else {
                NavigationUtils.toPayOneOrder(context, orderId);
            }
        } catch (Exception e) {
            MLog.error(TAG, "gotoPayOneOrder invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
