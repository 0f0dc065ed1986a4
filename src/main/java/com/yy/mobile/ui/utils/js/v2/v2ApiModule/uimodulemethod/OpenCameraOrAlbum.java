package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "openCameraOrAlbum": opens the plug-in's picture taker to take a photo ("type":1) or
 * pick one from the album ("type":2, the default), compressed for upload; the picture taker hands
 * the photo on. Code -1 when the param can't be read.
 */
public class OpenCameraOrAlbum {
    private static final String TAG = "JsMethodOpenCameraOrAlbum";

    @JsMethod(module = "ui", methodName = "openCameraOrAlbum")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            startPictureTaker(context, new JSONObject(jsParam).optInt("type", 2), 1);
        } catch (Exception e) {
            MLog.error(TAG, "openCameraOrAlbum invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /** Starts the picture taker (route /Media/TakePhoto) with its method (1 camera, 2 album) and style. */
    static void startPictureTaker(Context context, int method, int style) {
        Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
        Intent intent = new Intent().setClassName(ctx, "com.yy.mobile.ui.profile.takephoto.PictureTakerActivity")
                .putExtra("take_photo_method_key", method)
                .putExtra("act_style_key", style);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        MLog.info(TAG, "start picture taker, method=" + method + ", style=" + style);
        ctx.startActivity(intent);
    }
}
