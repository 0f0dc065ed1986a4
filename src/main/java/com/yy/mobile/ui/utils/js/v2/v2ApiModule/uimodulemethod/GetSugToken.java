package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yymobile.core.CoreManager;
import com.yymobile.core.auth.IAuthCore;

/**
 * Handles "getSugToken": the signed-in account's sug token, from the host's account core, as the
 * result's data (the binder turns the result into JSON); code -1 when signed out or when the host
 * has no token.
 */
public class GetSugToken {
    private static final String TAG = "JsMethodGetSugToken";

    @JsMethod(module = "ui", methodName = "getSugToken")
    public ResultData invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The token is asked of the core only when signed in. Signed out, or a null token from the
        // core, both end in code -1 with no data.
        String token = LoginUtil.isLogined() ? CoreManager.getCore(IAuthCore.class).getSugToken(LoginUtil.getUid()) : null;
        if (token == null) {
            // A null token is never sent as data; the page sees only the error code.
            resultData.code = -1;
        } else {
            resultData.data = token;
        }
        return resultData;
    }
}
