/*
 * Each handler builds a fresh ResultData and fills its data from the package manager, build
 * constants, the connectivity service, the server settings or the Hiido SDK. It then passes the
 * result to answer, which serializes it once for both the return value and the callback. Only the
 * two version calls can fail, through packageInfo; every other handler leaves code at its default.
 * No state is kept between calls.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.BaseEnv;

/**
 * Handles the app and system calls of the "device" JS module. Each answers a ResultData as JSON,
 * returned and sent to the callback; code is -1 when the value can't be read.
 */
public class ApplicationInfo {
    private static final String TAG = "JsMethodApplicationInfo";

    @JsMethod(module = "device", methodName = "appVersion")
    public String appVersion(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Both version calls read the package info of the app's own package. When it is missing,
        // data stays unset and code becomes -1.
        PackageInfo info = packageInfo();
        if (info == null) {
            resultData.code = -1;
        } else {
            resultData.data = info.versionName;
        }
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "appBuild")
    public String appBuild(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        PackageInfo info = packageInfo();
        if (info == null) {
            resultData.code = -1;
        } else {
            // versionCode is an int, so the JSON carries a number here, unlike the versionName
            // string in appVersion.
            resultData.data = info.versionCode;
        }
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "systemName")
    public String systemName(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A fixed name; the version comes from systemVersion.
        resultData.data = "Android";
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "systemVersion")
    public String systemVersion(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        resultData.data = Build.VERSION.RELEASE;
        return answer(resultData, callback);
    }

    /** This plug-in runs only inside the mobile YY app. */
    @JsMethod(module = "device", methodName = "isMobileYY")
    public String isMobileYY(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A constant answer; nothing is checked.
        resultData.data = true;
        return answer(resultData, callback);
    }

    /** "wifi", "mobile", "other" (a network of another kind), or "none" when offline. */
    @JsMethod(module = "device", methodName = "networkStatus")
    public String networkStatus(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        Context context = BasicConfig.getInstance().getAppContext();
        // The connectivity service is asked only when a network is available. The active network's
        // type then picks the label, so for example TYPE_ETHERNET falls to "other".
        if (NetworkUtils.isNetworkAvailable(context)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            int type = cm.getActiveNetworkInfo().getType();
            resultData.data = type == ConnectivityManager.TYPE_WIFI ? "wifi"
                    : type == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
        } else {
            resultData.data = "none";
        }
        return answer(resultData, callback);
    }

    /** The server environment the app talks to. */
    @JsMethod(module = "device", methodName = "environment")
    public String environment(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The name of the current service setting, passed to the page as a string.
        resultData.data = BaseEnv.instance().getSvcSetting().name();
        return answer(resultData, callback);
    }

    /** This plug-in is a plug-in of the OnePiece (plug-in based) mobile YY app. */
    @JsMethod(module = "device", methodName = "isMobileOnePiece")
    public String isMobileOnePiece(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        resultData.data = true;
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "hdid")
    public String hdid(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // Whatever HiidoSDK's getHdid returns for the app context, passed on unchanged.
        resultData.data = HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext());
        return answer(resultData, callback);
    }

    /** The app's id, its package name. */
    @JsMethod(module = "device", methodName = "getAppId")
    public String getAppId(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        resultData.data = BasicConfig.getInstance().getAppContext().getPackageName();
        return answer(resultData, callback);
    }

    /**
     * Flags 0 ask for no extra fields, which is enough for versionName and versionCode. A
     * NameNotFoundException is logged and mapped to null, which both callers turn into code -1.
     */
    private static PackageInfo packageInfo() {
        Context context = BasicConfig.getInstance().getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            MLog.error(TAG, "no package info: %s", e);
            return null;
        }
    }

    /**
     * Serializes once, so the callback and the return value carry the same JSON. The callback gets
     * it wrapped in single quotes, and a null callback means the JSON is only returned.
     */
    private static String answer(ResultData resultData, IApiModule.IJSCallback callback) {
        String resultJson = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + resultJson + "'");
        }
        return resultJson;
    }
}
