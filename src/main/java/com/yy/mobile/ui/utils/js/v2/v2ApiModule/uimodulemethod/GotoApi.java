/*
 * Returns the ResultData object itself rather than a JSON string; the activity check runs before
 * any parsing, so a missing activity answers -1 even for a valid param, and the callback is never
 * called.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "goto": hands the page's uri to the host's uri router from the page's activity. Code -1
 * when the page has no activity or the param can't be read.
 */
public class GotoApi {
    private static final String TAG = "JsMethodGoto";

    @JsMethod(module = "ui", methodName = "goto")
    public ResultData invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                             @Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // instanceof is false for null too, so a null context also takes this branch; navTo needs
        // an Activity, hence the cast below.
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule goto, no activity.");
            resultData.code = -1;
            return resultData;
        }
        try {
            // getString throws when "uri" is absent, so {} answers code -1; the catch also covers
            // any throw from navTo.
            String uri = new JSONObject(jsParam).getString("uri");
            MLog.info(TAG, "goto " + uri);
            NavigationUtils.navTo((Activity) context, uri);
        } catch (Exception e) {
            MLog.error(TAG, "goto invalid param: " + jsParam);
            resultData.code = -1;
        }
        return resultData;
    }
}
