/*
 * Parses the page's JSON param and navigates to login only when all three conditions hold
 * together; otherwise it does nothing and still reports success. The only failure reported is a
 * param that fails to parse, and the callback is not invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "onGetBackPasswordResult": when the recover-password page reports result 1, a
 * signed-out user is taken to the host's login page to sign in with the new password. Code -1
 * for a malformed param.
 */
public class OnGetBackPasswordResult {
    private static final String TAG = "JsMethodOnGetBackPasswordResult";

    @JsMethod(module = "ui", methodName = "onGetBackPasswordResult")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing UiJsParam or an empty holder gives null, which only skips the navigation
            // and is not reported as an error.
            Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
            // optInt returns 0 for a missing or non-numeric "result", so {"result":1} navigates
            // while {} or {"result":"x"} does not; a string "1" is coerced to 1.
            if (pramObj.optInt("result") == 1 && !LoginUtil.isLogined() && context != null) {
                NavigationUtils.toLogin(context, false, false);
            }
        } catch (Exception e) {
            MLog.error(TAG, "onGetBackPasswordResult invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
