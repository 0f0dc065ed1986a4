package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yymobile.core.CoreManager;
import com.yymobile.core.auth.IAuthCore;

/**
 * Handles "mitoken": the signed-in Xiaomi account's token, from the host's account core, as the
 * result's data; code -1 when signed out or when the host has no token.
 */
public class MiToken {
    private static final String TAG = "JsMethodMiToken";

    @JsMethod(module = "ui", methodName = "mitoken")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The auth core is asked only while signed in. A signed-out user and a null token from the
        // core both end as code -1.
        String token = LoginUtil.isLogined() ? CoreManager.getCore(IAuthCore.class).getMiToken(LoginUtil.getUid()) : null;
        if (token == null) {
            resultData.code = -1;
        } else {
            resultData.data = token;
        }
        // The result goes back only as the return value. The callback is not invoked.
        return JsonParser.toJson(resultData);
    }
}
