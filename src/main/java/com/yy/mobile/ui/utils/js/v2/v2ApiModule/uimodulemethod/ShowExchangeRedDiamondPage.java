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
 * Handles "showExchangeRedDiamondPage": opens the host's red-diamond exchange page for the
 * signed-in user, from the current activity or, when none is shown, the application. Code -1 when
 * signed out.
 */
public class ShowExchangeRedDiamondPage {
    private static final String TAG = "JsMethodShowExchangeRedDiamondPage";

    @JsMethod(module = "ui", methodName = "showExchangeRedDiamondPage")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Signed out gives -1 and opens nothing. No login page is offered from here.
        if (!LoginUtil.isLogined()) {
            resultData.code = -1;
        } else {
            Context context = GlobalActivityManager.INSTANCE.getCurrentActivity();
            // The application context stands in when no activity is current, so navigation is
            // never handed a null context.
            NavigationUtils.toExchangeRedDiamond(context != null ? context : BasicConfig.getInstance().getAppContext());
        }
        return JsonParser.toJson(resultData);
    }
}
