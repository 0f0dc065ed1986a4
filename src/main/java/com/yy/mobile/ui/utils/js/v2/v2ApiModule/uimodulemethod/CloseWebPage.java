package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.CloseWebPageEventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

/**
 * Handles the "closeWebPage" call from the "ui" JS module: asks the page's web container, on the bus, to
 * close the page.
 */
public class CloseWebPage {
    private static final String TAG = "JsMethodCloseWebPage";

    @JsMethod(module = "ui", methodName = "closeWebPage")
    public ResultData invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        MLog.info(TAG, "closeWebPage");
        // Posting only sends the request. The result is code 0 whether or not anything on the bus
        // closes the page.
        RxBus.getDefault().post(new CloseWebPageEventArgs());
        return resultData;
    }
}
