/*
 * Reads the pixel width and height from the display metrics of the page's context, or of the
 * application context when none was given, and returns them as the data of a result with the
 * default code.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.util.DisplayMetrics;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles "screenWidthHeight": the page's screen width and height in pixels.
 */
public class ScreenWidthHeight {
    @JsMethod(module = "ui", methodName = "screenWidthHeight")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // The map becomes the result's data object with "width" and "height" keys; metrics of 1080
        // by 1920 give width 1080 and height 1920.
        Map<String, Integer> size = new HashMap<>();
        size.put("width", metrics.widthPixels);
        size.put("height", metrics.heightPixels);
        ResultData resultData = new ResultData();
        resultData.data = size;
        return JsonParser.toJson(resultData);
    }
}
