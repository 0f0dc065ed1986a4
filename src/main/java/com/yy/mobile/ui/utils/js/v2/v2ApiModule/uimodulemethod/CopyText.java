/*
 * Reads "text" from the page's JSON param and sets it as a plain-text clip on the system
 * clipboard, returning a ResultData whose code stays at its default on success. Any failure is
 * caught and turns into code -1, whether from bad JSON, a missing "text" key or the clipboard
 * call.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "copyText": puts the page's text on the clipboard; code -1 when the param can't be read.
 */
public class CopyText {
    private static final String TAG = "JsMethodCopyText";

    @JsMethod(module = "ui", methodName = "copyText")
    public ResultData invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                             @Param(type = ParamType.CONTEXT) Context context,
                             @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            String text = new JSONObject(jsParam).getString("text");
            // A null page context falls back to the application context, which can also reach the
            // clipboard service.
            Context ctx = context != null ? context : BasicConfig.getInstance().getAppContext();
            ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label "text" is the clip's description; the page's text is its content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
            MLog.info(TAG, "copied " + text);
        } catch (Exception e) {
            MLog.error(TAG, "copyText invalid param: " + jsParam);
            resultData.code = -1;
        }
        return resultData;
    }
}
