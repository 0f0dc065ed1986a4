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
 * Handles "showLoginPage": opens the host's login page from the page's context unless a user is
 * already signed in. The binder drops the return value, so the page is answered through the
 * callback: code -1 when the page has no context.
 */
public class Login {
    /**
     * The class comment says the binder drops the return value, so this method answers the page
     * only through the callback.
     */
    private static final String TAG = "JsMethodLogin";

    @JsMethod(module = "ui", methodName = "showLoginPage")
    public void showLoginPage(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                              @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                              @Param(type = ParamType.JSON_PARAM) String jsParam) {
        ResultData resultData = new ResultData();
        // A missing UiJsParam and an empty context holder both take the -1 branch below.
        Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
        if (context == null) {
            MLog.error(TAG, "stop showLoginPage, context is null.");
            resultData.code = -1;
        } else if (!LoginUtil.isLogined()) {
            // When the user is already signed in, nothing opens and the callback still gets the
            // default code.
            NavigationUtils.toLogin(context, false, false);
        }
        if (callback != null) {
            // The JSON is wrapped in single quotes so that the page receives it as one string
            // argument.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
    }
}
