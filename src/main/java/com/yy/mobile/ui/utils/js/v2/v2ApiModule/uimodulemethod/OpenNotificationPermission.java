/*
 * Builds a system intent for this app's notification settings from the application context, starts
 * it, and returns a result with the default code.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * Handles "openNotificationPermission": opens the system screen of this app's notification
 * permission.
 */
public class OpenNotificationPermission {
    private static final String TAG = "JsMethodOpenNotificationPermission";

    @JsMethod(module = "ui", methodName = "openNotificationPermission")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        Context context = BasicConfig.getInstance().getAppContext();
        // The package extra tells the settings screen which app to show; FLAG_ACTIVITY_NEW_TASK is
        // needed because an application context, not an activity, starts it.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MLog.info(TAG, "open notification settings of " + context.getPackageName());
        // Not caught: if startActivity throws, the exception leaves this method instead of
        // becoming code -1.
        context.startActivity(intent);
        return JsonParser.toJson(new ResultData());
    }
}
