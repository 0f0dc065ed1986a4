package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

/**
 * Handles "checkOpenLive" from the "ui" JS module: only a signed-in user may start a live
 * broadcast, so a signed-out user is sent to the login page and the result's code is -1.
 */
public class CheckOpenLive {
    private static final String TAG = "JsMethodCheckOpenLive";

    @JsMethod(module = "ui", methodName = "checkOpenLive")
    public ResultData invoke(@Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        if (!LoginUtil.isLogined()) {
            MLog.info(TAG, "not logged in, to login");
            // With no context the login page can't be opened, but the code is still -1, so the
            // page still learns the user is signed out.
            if (context != null) {
                NavigationUtils.toLogin(context, false, false);
            }
            resultData.code = -1;
        }
        // A signed-in user gets the default result with its code untouched.
        return resultData;
    }
}
