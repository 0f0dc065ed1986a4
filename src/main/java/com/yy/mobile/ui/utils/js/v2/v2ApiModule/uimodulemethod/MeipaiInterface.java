/*
 * Reads one value from the application's manifest meta-data through the package manager and hands
 * it to the page twice: as the returned JSON string and, when a callback is given, through that
 * callback wrapped in single quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * Handles "mpClientId" of the "device" JS module: the client id this app is registered with at
 * Meipai, from the app's manifest meta-data; code is -1 when the app has none.
 */
public class MeipaiInterface {
    private static final String TAG = "JsMethodMeipaiInterface";
    private static final String META_CLIENT_ID = "MEIPAI_CLIENT_ID";

    @JsMethod(module = "device", methodName = "mpClientId")
    public String mpClientId(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        Context context = BasicConfig.getInstance().getAppContext();
        try {
            // GET_META_DATA is needed for ApplicationInfo.metaData to be filled; metaData is null
            // when the application declares no meta-data entries, hence the null check below.
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Bundle.get returns the raw stored value, so a numeric manifest entry comes back as a
            // number and toString turns it into text for data.
            Object clientId = meta == null ? null : meta.get(META_CLIENT_ID);
            if (clientId == null) {
                resultData.code = -1;
            } else {
                resultData.data = clientId.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error(TAG, "mpClientId failed: %s", e);
            resultData.code = -1;
        }
        // Serialised once so the callback and the return value carry the same text.
        String resultJson = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + resultJson + "'");
        }
        return resultJson;
    }
}
