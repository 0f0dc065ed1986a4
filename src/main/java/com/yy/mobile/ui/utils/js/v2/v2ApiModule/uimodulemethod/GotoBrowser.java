/*
 * Parses "url" from the JSON param and opens it through the navigation helper; the ResultData is
 * returned as an object and the callback is left unused.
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
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "gotoBrowser": opens the page's url in the system browser; code -1 when the param can't
 * be read.
 */
public class GotoBrowser {
    private static final String TAG = "JsMethodGotoBrowser";

    @JsMethod(module = "ui", methodName = "gotoBrowser")
    public ResultData invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                             @Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // A missing "url" key or a non-JSON param throws into the catch, giving code -1; any
            // exception from the browser launch lands there too.
            String url = new JSONObject(jsParam).getString("url");
            MLog.info(TAG, "gotoBrowser url=" + url);
            // A null page context falls back to the application context, so a page without one can
            // still open the browser.
            NavigationUtils.navToBrower(context != null ? context : BasicConfig.getInstance().getAppContext(), url);
        } catch (Exception e) {
            MLog.error(TAG, "gotoBrowser invalid param: " + jsParam);
            resultData.code = -1;
        }
        return resultData;
    }
}
