package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.commission.ICommissionCore;

import org.json.JSONObject;

/**
 * Handles "commitDailyCommission": submits the page's daily commission for the signed-in user
 * through the host's commission core; its reply is the result's data (the binder turns the result
 * into JSON). Code -1 when signed out or for a malformed param.
 */
public class CommitDailyCommission {
    private static final String TAG = "JsMethodCommitDailyCommission";

    @JsMethod(module = "ui", methodName = "commitDailyCommission")
    public ResultData invoke(@Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JSON_PARAM) String jsParam,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // The param is parsed first, so a malformed param gives -1 before login is checked.
            // The core gets pramObj re-serialized rather than jsParam.
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            if (!LoginUtil.isLogined()) {
                // Signed out means -1 without calling the core or writing a log line.
                resultData.code = -1;
            } else {
                // The uid is taken from the login state, not from the param.
                resultData.data = CoreManager.getCore(ICommissionCore.class).commitDailyCommission(LoginUtil.getUid(), pramObj.toString());
            }
        } catch (Exception e) {
            MLog.error(TAG, "commitDailyCommission invalid param.");
            resultData.code = -1;
        }
        // A reply or a failure reaches the page through the callback too; an unanswered request
        // is only sent.
        if (callback != null && (resultData.code != 0 || resultData.data != null)) {
            // The result reaches the callback as a single-quoted JSON string.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return resultData;
    }
}
