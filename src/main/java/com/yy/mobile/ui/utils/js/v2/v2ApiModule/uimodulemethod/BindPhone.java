/*
 * The two calls share mBindCallback. openBindPhone stores the caller's callback and navigates; a
 * later onBindPhoneResult on the same instance answers it once and clears it. A second open before
 * any result replaces the stored callback, so only the latest caller hears back. A result that
 * arrives with nothing stored is accepted and dropped.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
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
 * "openBindPhone" opens the host's phone-binding page for the signed-in user and keeps the page's
 * callback; "onBindPhoneResult", called by the binding page, answers that callback with the result
 * (code 0 when the page reports result 1, -1 otherwise).
 */
public class BindPhone {
    private static final String TAG = "JsMethodBindPhone";

    private IApiModule.IJSCallback mBindCallback;

    @JsMethod(module = "ui", methodName = "onBindPhoneResult")
    public String onBindPhoneResult(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                                    @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                                    @Param(type = ParamType.CONTEXT) Context context,
                                    @Param(type = ParamType.JSON_PARAM) String jsParam) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "onBindPhoneResult pramObj=" + pramObj.toString());
            if (mBindCallback != null) {
                ResultData bindResult = new ResultData();
                // Only result 1 counts as success: {"result":1} gives code 0, while {"result":0}
                // or a missing key (optInt gives 0) gives -1.
                bindResult.code = pramObj.optInt("result") == 1 ? 0 : -1;
                mBindCallback.invokeCallback("'" + JsonParser.toJson(bindResult) + "'");
                // Cleared so a repeated result can't answer the same page twice.
                mBindCallback = null;
            }
        } catch (Exception e) {
            MLog.error(TAG, "onBindPhoneResult invalid param.");
            // Bad JSON fails only this call; a stored callback stays for a later valid result.
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    @JsMethod(module = "ui", methodName = "openBindPhone")
    public String openBindPhone(@Param(type = ParamType.CONTEXT) Context context,
                                @Param(type = ParamType.JSON_PARAM) String jsParam,
                                @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Navigation needs an Activity to start from, and binding needs a signed-in user. If
        // either is missing, the callback gets -1 at once and nothing is stored.
        if (!(context instanceof Activity) || !LoginUtil.isLogined()) {
            MLog.error(TAG, "stop openBindPhone, no activity or not logged in.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        // Stored before navigating. The immediate return only says the page was opened; the bind
        // result comes later through this callback.
        mBindCallback = callback;
        NavigationUtils.toBindPhoneNumberNewActivity((Activity) context);
        return JsonParser.toJson(resultData);
    }
}
