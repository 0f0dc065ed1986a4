package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.pluginunionmain.BuildConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

/**
 * Tells the page which partner platform (channel) this co-branded build belongs to. The channel
 * type is the build's flavor; the channel id and token come from the partner platform, which the
 * plain flavor (no flavor name) has not got, so they answer code -1 there. Each answer is returned
 * and also sent through the callback.
 */
public class PlatformWebInterface {
    private static final String TAG = "PlatformWebInterface";

    @JsMethod(module = "ui", methodName = "channeltype")
    public String channeltype(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The data is the flavor name fixed in BuildConfig at build time.
        resultData.data = BuildConfig.FLAVOR;
        MLog.info(TAG, "channeltype=" + BuildConfig.FLAVOR);
        return answer(resultData, callback);
    }

    @JsMethod(module = "ui", methodName = "channelid")
    public String channelid(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Both partner calls get the same failing answer; the name only tells the log which was
        // asked.
        return partnerValue("channelid", callback);
    }

    @JsMethod(module = "ui", methodName = "channeltoken")
    public String channeltoken(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        return partnerValue("channeltoken", callback);
    }

    private String partnerValue(String name, IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, name + ": no partner platform in flavor '" + BuildConfig.FLAVOR + "'");
        // This is always -1: no partner id or token is supplied, so the page must treat the call
        // as failed.
        resultData.code = -1;
        return answer(resultData, callback);
    }

    private static String answer(ResultData resultData, IApiModule.IJSCallback callback) {
        String result = JsonParser.toJson(resultData);
        if (callback != null) {
            // The callback gets the JSON inside single quotes as one string; the returned copy is
            // bare.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
