package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Handles "showNewLoginDialog": the call brings no context, so a signed-out user's login page is
 * opened from the current activity, or from the application when none is shown.
 */
public class ShowNewLoginDialog {
    private static final String TAG = "JsMethodShowNewLoginDialog";

    @JsMethod(module = "ui", methodName = "showNewLoginDialog")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Signed in: nothing happens and the default result is returned.
        if (!LoginUtil.isLogined()) {
            Context context = GlobalActivityManager.INSTANCE.getCurrentActivity();
            // The application context stands in when no activity is current, so toLogin never gets
            // null.
            NavigationUtils.toLogin(context != null ? context : BasicConfig.getInstance().getAppContext(), false, false);
        }
        return JsonParser.toJson(resultData);
    }
}
