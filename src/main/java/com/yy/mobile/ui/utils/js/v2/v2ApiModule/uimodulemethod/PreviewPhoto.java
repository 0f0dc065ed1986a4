package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
 * Handles "previewPhoto": shows the photo at "index" (default 0) of the page's "urls" full screen
 * in the system's image viewer. Code -1 when the param can't be read.
 */
public class PreviewPhoto {
    private static final String TAG = "JsMethodPreviewPhoto";

    @JsMethod(module = "ui", methodName = "previewPhoto")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // A missing "urls" or an index outside the array throws: with
            // {"urls":["a","b"],"index":1} the url is "b", while index 2 there gives -1.
            String url = pramObj.getJSONArray("urls").getString(pramObj.optInt("index", 0));
            Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "image/*");
            // A non-activity context, including the application-context fallback, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            MLog.info(TAG, "preview " + url);
            ctx.startActivity(intent);
        } catch (Exception e) {
            // This also catches startActivity failures, such as no app handling the intent.
            MLog.error(TAG, "previewPhoto invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
