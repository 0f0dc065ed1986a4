package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.WebViewWidthEventArgs;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles the "setWebViewWidth" call from the "ui" JS module: asks the page's web container, on the bus,
 * for a web view of the param's "width", given in dp.
 * Returns a ResultData as JSON; code is -1 when the param is not valid.
 */
public class SetWebViewWidth {
    private static final String TAG = "JsMethodSetWebViewWidth";

    @JsMethod(module = "ui", methodName = "setWebViewWidth")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // The width is converted from dp to px before posting, so the event carries pixels. 0
            // or a negative width is converted and posted without a check.
            int width = ScreenUtil.getInstance().dip2px(pramObj.getInt("width"));
            RxBus.getDefault().post(new WebViewWidthEventArgs(width));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule setWebViewWidth,invalid param.");
            // A missing or non-numeric "width" lands here, and nothing is posted.
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
