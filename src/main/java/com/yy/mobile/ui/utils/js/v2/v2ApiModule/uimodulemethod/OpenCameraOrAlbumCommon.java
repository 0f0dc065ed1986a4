/*
 * Reads "type" from the page's param and asks PictureTakerResultFragment to start the picture
 * taker with style 2 and asUrl false, so the later callback carries a plain file path; the string
 * returned at once reports only whether the taker could be started.
 */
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
 * Handles "openCameraOrAlbumCommon": like openCameraOrAlbum, but the photo is kept as taken (not
 * compressed). Code -1 when the param can't be read or there is no page activity.
 */
public class OpenCameraOrAlbumCommon {
    private static final String TAG = "JsMethodOpenCameraOrAlbumCommon";

    @JsMethod(module = "ui", methodName = "openCameraOrAlbumCommon")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // An absent "type" gives 2, the album, while {"type":1} opens the camera. A false
            // start means there is no FragmentActivity, and then the callback is never invoked, so
            // -1 reaches the page only through this return.
            if (!PictureTakerResultFragment.start(context, new JSONObject(jsParam).optInt("type", 2), 2, false, callback)) {
                resultData.code = -1;
            }
        } catch (Exception e) {
            MLog.error(TAG, "openCameraOrAlbumCommon invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
