/*
 * Handles the JavaScript "ui.share" call. It first checks that either an Activity context or a UI
 * delegate is available, then reads share fields from the JSON argument and opens a share dialog
 * through a SpdtShareAction looked up via Spdt. The outcome is a ResultData serialized to JSON,
 * where code -1 marks a missing holder or an exception. The callback is invoked only on the
 * missing-holder path, while every path returns the JSON string directly.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.unionyy.mobile.spdt.Spdt;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.share.SpdtShareAction;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class Share {
    private static final String TAG = "JsMethodShare";

    private String onShareStyle;

    @JsMethod(module = "ui", methodName = "share")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // Only an Activity counts here, so a plain Context is treated as absent; the call still
        // proceeds when a UI delegate exists.
        Activity activity = (context != null && context instanceof Activity) ? (Activity) context : null;
        UIDelegate uiDelegate = uiJsParam == null ? null : uiJsParam.getMUiDelegate();
        if (activity == null && uiDelegate == null) {
            MLog.error(TAG, "stop invoke uimodule share,contextHolder is null.");
            resultData.code = -1;
            if (callback != null) {
                // The callback receives the JSON wrapped in single quotes, e.g. '{...}'.
                String resultJson = "'" + JsonParser.toJson(resultData) + "'";
                callback.invokeCallback(resultJson);
            }
            return JsonParser.toJson(resultData);
        }

        try {
            // A jsParam that is not JSON object text throws here and ends in the catch below with
            // code -1.
            JSONObject pramObj = new JSONObject(jsParam);

            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // isNull is true for both an absent key and a JSON null, and either yields an empty
            // string; non-string values become text, e.g. 42 becomes "42".
            String content = pramObj.isNull("content") ? "" : pramObj.get("content").toString();
            String title = pramObj.isNull("title") ? "" : pramObj.get("title").toString();
            String imageUrl = pramObj.isNull("imageUrl") ? "" : pramObj.get("imageUrl").toString();
            String shareUrl = pramObj.isNull("shareUrl") ? "" : pramObj.get("shareUrl").toString();
            String musicUrl = pramObj.isNull("musicUrl") ? "" : pramObj.get("musicUrl").toString();
            String videoUrl = pramObj.isNull("videoUrl") ? "" : pramObj.get("videoUrl").toString();
            String clipboardContent = pramObj.isNull("pasteboard") ? "" : pramObj.get("pasteboard").toString();
            String weiboContent = pramObj.isNull("weiboContent") ? "" : pramObj.get("weiboContent").toString();
            String componentType = pramObj.isNull("componentType") ? "" : pramObj.get("componentType").toString();
            String platform = pramObj.isNull("platform") ? "" : pramObj.get("platform").toString();

            SpdtShareAction shareAction =
                Spdt.of(SpdtShareAction.class);
            MLog.info(TAG, "share SpdtShareAction = " + shareAction);
            // If Spdt yields no implementation, no dialog appears and the result is returned
            // without code -1. Only title, content, shareUrl and imageUrl reach the dialog.
            if (shareAction != null) {
                shareAction.showShareDialog(context, title, content, shareUrl, imageUrl);
            }


        } catch (Exception e) {
            // This also catches exceptions thrown by showShareDialog, not only parse errors.
            MLog.error(TAG, "stop invoke uimodule share,invalid context.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
