/*
 * Converts the display metrics' pixel width and height to dp by dividing by density and rounding.
 * It returns them under "width" and "height" in a JSON-serialized ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.util.DisplayMetrics;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles "getScreenSize": the screen's width and height in dp.
 */
public class GetScreenSize {
    @JsMethod(module = "ui", methodName = "getScreenSize")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        // A null page context falls back to the application context's display metrics.
        Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        Map<String, Integer> size = new HashMap<>();
        // Example: 1080 px at density 3.0 gives 360; 1080 px at density 2.75 gives 392.7, which
        // Math.round makes 393.
        size.put("width", Math.round(metrics.widthPixels / metrics.density));
        size.put("height", Math.round(metrics.heightPixels / metrics.density));
        ResultData resultData = new ResultData();
        resultData.data = size;
        return JsonParser.toJson(resultData);
    }
}
