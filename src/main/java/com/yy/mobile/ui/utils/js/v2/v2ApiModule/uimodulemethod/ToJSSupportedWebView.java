/*
 * Turns the page's JSON param into a navigation to a JS-capable web page and reports the outcome
 * as a serialized ResultData. The callback is accepted but never invoked, so the returned string
 * is the page's only answer.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "toJSSupportedWebView": opens the page's url, with its title if given, in a new web page
 * of the host's web container. Code -1 when the param can't be read.
 */
public class ToJSSupportedWebView {
    private static final String TAG = "JsMethodToJSSupportedWebView";

    @JsMethod(module = "ui", methodName = "toJSSupportedWebView")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // getString throws when "url" is missing, which sends control to the catch and code
            // -1; optString gives "" for a missing title, so a title can never fail the call.
            String url = pramObj.getString("url");
            String title = pramObj.optString("title");
            // Falls back to the application context when the page passes none, so navigation
            // always has a context.
            Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
            MLog.info(TAG, "toJSSupportedWebView url=" + url);
            // For example, {"url":"u"} uses the overload without a title, while
            // {"url":"u","title":"t"} passes "t".
            if (title.isEmpty()) {
                NavigationUtils.toJSSupportedWebView(ctx, url);
            } else {
                NavigationUtils.toJSSupportedWebView(ctx, url, title);
            }
        } catch (Exception e) {
            MLog.error(TAG, "toJSSupportedWebView invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
