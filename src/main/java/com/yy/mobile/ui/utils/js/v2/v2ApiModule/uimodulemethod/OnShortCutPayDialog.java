/*
 * Checks the context and login before touching the param, returning code -1 at once when either
 * fails; only then is the JSON param parsed and passed on. The UiJsParam and callback are accepted
 * but unused, so the result reaches the page only as the return value.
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
 * Handles "onShortCutPayDialog": opens the host's shortcut-pay dialog with the page's pay param for
 * the signed-in user. Code -1 when signed out, without a context, or for a malformed param.
 */
public class OnShortCutPayDialog {
    private static final String TAG = "JsMethodOnShortCutPayDialog";

    @JsMethod(module = "ui", methodName = "onShortCutPayDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Both checks share one code, so the page cannot tell which of them failed.
        if (context == null || !LoginUtil.isLogined()) {
            MLog.error(TAG, "stop onShortCutPayDialog, context is null or not logged in.");
            resultData.code = -1;
            return JsonParser.toJson(resultData);
        }
        try {
            // Parsing first rejects malformed text with -1 before navigation; toString then
            // re-serialises the object, so the dialog receives normalised JSON rather than the
            // page's exact text.
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // An exception thrown while opening the dialog is also reported as code -1.
            NavigationUtils.toShortCutPay(context, pramObj.toString());
        } catch (Exception e) {
            MLog.error(TAG, "onShortCutPayDialog invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
