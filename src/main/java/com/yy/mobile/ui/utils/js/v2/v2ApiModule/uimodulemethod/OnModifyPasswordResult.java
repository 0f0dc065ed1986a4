/*
 * Parses the page's JSON param, then checks login state before looking at the result, so a
 * signed-out user gets code -1 whatever the result says. Only result 1 triggers the sign-out
 * sequence; any other result leaves the session alone and reports success. The callback is not
 * invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "onModifyPasswordResult": when the change-password page reports result 1, the signed-in
 * session ends (logout, then the password kick-off event that closes the screens needing an
 * account) and the host's login page opens. Code -1 for a malformed param or a signed-out user.
 */
public class OnModifyPasswordResult {
    private static final String TAG = "JsMethodOnModifyPasswordResult";

    @JsMethod(module = "ui", methodName = "onModifyPasswordResult")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            if (!LoginUtil.isLogined()) {
                resultData.code = -1;
            } else if (pramObj.optInt("result") == 1) {
                // The order is sign-out, then the kick-off event on the default bus, then the
                // login page.
                LoginUtil.signOut();
                RxBus.getDefault().post(new IAuthClient_onModifyPwdKickOff_EventArgs());
                // A null context skips only the navigation; sign-out and the event have already
                // happened and the result stays success.
                Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
                if (context != null) {
                    NavigationUtils.toLogin(context, false, false);
                }
            }
        } catch (Exception e) {
            MLog.error(TAG, "onModifyPasswordResult invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
