/*
 * Sends a signed-out user to the login page, opened from the context the page's UiJsParam holds.
 * The outcome is carried only by the returned JSON, which gives -1 when there is no context and
 * otherwise the code left as constructed.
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

/**
 * Handles "showLoginDialog": asks a signed-out user to log in through the host's login page,
 * opened from the page's context; code -1 when the page has no context.
 */
public class ShowLoginDialog {
    private static final String TAG = "JsMethodShowLoginDialog";

    @JsMethod(module = "ui", methodName = "showLoginDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The holder's get() may yield null, and a missing uiJsParam also leads to null; both are
        // reported as code -1.
        Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
        if (context == null) {
            MLog.error(TAG, "stop showLoginDialog, context is null.");
            resultData.code = -1;
        } else if (!LoginUtil.isLogined()) {
            NavigationUtils.toLogin(context, false, false);
        }
        return JsonParser.toJson(resultData);
    }
}
