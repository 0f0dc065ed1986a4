package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.pay.IPayCore;

import org.json.JSONObject;

/**
 * Handles "queryYbHistory": the signed-in user's Y-coin history, queried with the page's param
 * through the host's payment core; its reply is the result's data. Code -1 when signed out or
 * for a malformed param.
 */
public class QueryYbHistory {
    private static final String TAG = "JsMethodQueryYbHistory";

    @JsMethod(module = "ui", methodName = "queryYbHistory")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // The uid is read only when signed in. The payment core receives the param
            // re-serialized by pramObj.toString(), not the raw string.
            if (!LoginUtil.isLogined()) {
                resultData.code = -1;
            } else {
                // The core's return is stored as data unchanged, so a null return leaves code 0
                // and no data.
                resultData.data = CoreManager.getCore(IPayCore.class).queryYbHistory(LoginUtil.getUid(), pramObj.toString());
            }
        } catch (Exception e) {
            MLog.error(TAG, "queryYbHistory invalid param.");
            resultData.code = -1;
        }
        // A reply or a failure reaches the page through the callback too; an unanswered request
        // is only sent.
        if (callback != null && (resultData.code != 0 || resultData.data != null)) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        // The same JSON is returned whether or not the callback was answered.
        return JsonParser.toJson(resultData);
    }
}
