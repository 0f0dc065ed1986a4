/*
 * Answers with a JSON string built from a ResultData. The "packageName" value from the page's JSON
 * param is looked up in the package manager, and whether it was found becomes the data. A param
 * that is not JSON, or that lacks "packageName", falls to the outer catch and yields code -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.pm.PackageManager;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "checkIsInstall": whether the app whose package name the page gives is installed; data
 * is true or false, code -1 when the param can't be read.
 */
public class CheckIsInstall {
    private static final String TAG = "JsMethodCheckIsInstall";

    @JsMethod(module = "ui", methodName = "checkIsInstall")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            String packageName = pramObj.getString("packageName");
            // A null page context falls back to the application context, since the package lookup
            // needs no activity.
            Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
            boolean installed;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent; only
                // that exception means not installed, and any other failure reaches the outer
                // catch.
                ctx.getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            MLog.info(TAG, packageName + " installed=" + installed);
            resultData.data = installed;
        } catch (Exception e) {
            MLog.error(TAG, "checkIsInstall invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
