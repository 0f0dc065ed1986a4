package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "openCameraOrAlbum": opens the plug-in's picture taker to take a photo ("type":1) or
 * pick one from the album ("type":2, the default), compressed for upload, from the page's activity;
 * the photo's path reaches the page through the callback. Code -1 when the param can't be read or
 * there is no page activity, and through the callback when the pick is cancelled or fails.
 */
public class OpenCameraOrAlbum {
    private static final String TAG = "JsMethodOpenCameraOrAlbum";

    @JsMethod(module = "ui", methodName = "openCameraOrAlbum")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // Style 1 is what sets this call apart from openCameraOrAlbumCommon. A missing "type"
            // falls back to the album (2). When start() returns false, the callback is never
            // answered, and only the returned code says -1.
            if (!PictureTakerResultFragment.start(context, new JSONObject(jsParam).optInt("type", 2), 1, false, callback)) {
                resultData.code = -1;
            }
        } catch (Exception e) {
            // A bad param is reported only in the returned result; the callback is not answered.
            MLog.error(TAG, "openCameraOrAlbum invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
