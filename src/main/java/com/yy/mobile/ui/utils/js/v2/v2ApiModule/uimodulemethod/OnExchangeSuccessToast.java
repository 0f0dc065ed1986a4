/*
 * Shows a fixed short toast from the application context and answers with a default ResultData as
 * JSON; the callback is not invoked.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Handles "onExchangeSuccessToast": tells the user, by a toast, that the exchange succeeded.
 */
public class OnExchangeSuccessToast {
    @JsMethod(module = "ui", methodName = "onExchangeSuccessToast")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // The application context lets the toast show without an activity at hand; the text is a
        // fixed literal, not taken from the page.
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "兑换成功", android.widget.Toast.LENGTH_SHORT).show();
        return JsonParser.toJson(new ResultData());
    }
}
