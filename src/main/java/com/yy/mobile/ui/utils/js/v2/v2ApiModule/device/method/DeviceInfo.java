/*
 * The single-value handlers and deviceInfo share the helpers mac and imsi, so each id is read and
 * defaulted the same way whether it is asked for alone or in the bundle. Every result goes through
 * answer, and no handler sets code, so the page can tell that an id could not be read only from
 * its value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.utils.CommonParamUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles the device calls of the "device" JS module: MAC, model, IMEI, IMSI and all of them
 * together, as a ResultData JSON, returned and sent to the callback; an id the app may not read is "".
 */
public class DeviceInfo {
    private static final String TAG = "JsMethodDeviceInfo";

    @JsMethod(module = "device", methodName = "deviceMac")
    public String deviceMac(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        resultData.data = mac();
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "deviceName")
    public String deviceName(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        resultData.data = Build.MODEL;
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "imei")
    public String imei(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The IMEI is passed on as TelephonyUtils returns it, with no "" default here, unlike mac
        // and imsi.
        resultData.data = TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext());
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "imsi")
    public String imsi(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        resultData.data = imsi();
        return answer(resultData, callback);
    }

    @JsMethod(module = "device", methodName = "deviceInfo")
    public String deviceInfo(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // LinkedHashMap keeps the keys in the order they are put below.
        Map<String, String> info = new LinkedHashMap<>();
        info.put("deviceName", Build.MODEL);
        info.put("systemName", "Android");
        info.put("systemVersion", Build.VERSION.RELEASE);
        info.put("deviceMac", mac());
        info.put("imei", TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext()));
        info.put("imsi", imsi());
        // The map becomes a nested object inside data.
        resultData.data = info;
        return answer(resultData, callback);
    }

    /**
     * A null MAC becomes "", so this field is never null.
     */
    private static String mac() {
        String mac = CommonParamUtil.getMac();
        return mac == null ? "" : mac;
    }

    /**
     * getSubscriberId throws SecurityException without the phone-state permission; both that case
     * and a null id give "".
     */
    private static String imsi() {
        try {
            String imsi = ((TelephonyManager) BasicConfig.getInstance().getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            MLog.warn(TAG, "imsi not readable: %s", e);
            return "";
        }
    }

    /**
     * Serializes once; the callback gets the same JSON wrapped in single quotes.
     */
    private static String answer(ResultData resultData, IApiModule.IJSCallback callback) {
        String resultJson = JsonParser.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback("'" + resultJson + "'");
        }
        return resultJson;
    }
}
