/*
 * Keeps at most one ProgressDialog per instance in progressDialog, which invoke and release share.
 * Each invoke first dismisses any window already shown. It then opens a new one only when "show"
 * is true and the page's context is an Activity. Because the class implements JsLifecycleProvider,
 * release also runs when that lifecycle ends, so the window does not outlive the page.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "showProgressWindow": shows ({"show":true,"content":...}) or hides ({"show":false}) a
 * loading window over the page's activity; it goes with the page when the binder is released. Code
 * -1 when showing without an activity or the param can't be read.
 */
public class ShowProgressWindow implements JsLifecycleProvider {
    private static final String TAG = "JsMethodShowProgressWindow";

    /**
     * Non-null only while this instance has a window it may still need to dismiss; release resets
     * it to null.
     */
    private ProgressDialog progressDialog;

    @JsMethod(module = "ui", methodName = "showProgressWindow")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // Releasing before reading "show" makes a new show replace the old window rather than
            // stack on it, and makes a hide need no further step. If parsing failed above, this
            // line is not reached and the old window stays.
            release();
            // getBoolean throws when "show" is missing or not a boolean, which leads to code -1
            // with the old window already dismissed.
            if (pramObj.getBoolean("show")) {
                Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
                if (!(context instanceof Activity)) {
                    MLog.error(TAG, "stop invoke uimodule showProgressWindow, no activity.");
                    resultData.code = -1;
                    // Returning early leaves progressDialog null, since release already cleared
                    // it.
                    return JsonParser.toJson(resultData);
                }
                // indeterminate is true, so the window spins without a progress value; the title
                // is null and a missing "content" gives an empty message.
                progressDialog = ProgressDialog.show(context, null, pramObj.optString("content"), true);
            }
        } catch (Exception e) {
            MLog.error(TAG, "showProgressWindow invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /**
     * Can run more than once: the check skips dismiss when nothing is showing, and the field is
     * cleared either way.
     */
    @Override
    public void release() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
