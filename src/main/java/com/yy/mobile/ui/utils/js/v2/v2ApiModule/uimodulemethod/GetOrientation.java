/*
 * Maps the current configuration's orientation to a string and returns it as the data of a
 * JSON-serialized ResultData: "landscape" for ORIENTATION_LANDSCAPE, "portrait" for any other
 * value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.content.res.Configuration;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Handles "getOrientation": the screen's orientation, "landscape" or "portrait".
 */
public class GetOrientation {
    @JsMethod(module = "ui", methodName = "getOrientation")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // Without a page context, the application context's resources supply the configuration.
        Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
        ResultData resultData = new ResultData();
        // Square or undefined orientation values also fall into "portrait".
        resultData.data = ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
        return JsonParser.toJson(resultData);
    }
}
