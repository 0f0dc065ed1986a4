/*
 * Turns a page's request for a one-button alert into an Android AlertDialog on the Activity held
 * by the page's UiJsParam. invoke first makes sure that Activity exists. It then reads "title",
 * "content" and an optional "buttonText" from the JSON param and attaches one listener that
 * reports the press. The returned string is the immediate status, and the callback carries either
 * the early failure or the later button press.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "showAlertDialog": the page's title and message with one button in the page's activity;
 * the press goes back through the callback. Code -1 when the page has no activity or the param
 * can't be read.
 */
public class ShowAlertDialog {
    private static final String TAG = "JsMethodShowAlertDialog";

    /**
     * Returns the JSON of resultData right away. The dialog stays on screen after return, and the
     * press reaches the page later through callback.
     */
    @JsMethod(module = "ui", methodName = "showAlertDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A missing uiJsParam gives a null context, which fails the instanceof test below just as
        // a non-Activity context does.
        Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule showAlertDialog, no activity.");
            resultData.code = -1;
            // Only this early failure is also pushed through the callback; a malformed param below
            // is reported in the return value alone.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // optString gives an empty title when "title" is missing, but getString throws for a
            // missing "content", which sends control to the catch with code -1.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(pramObj.optString("title"))
                    .setMessage(pramObj.getString("content"))
                    .setCancelable(false);
            DialogInterface.OnClickListener pressed = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonParser.toJson(new ResultData()) + "'");
                    }
                }
            };
            // isNull is true both for a missing key and for a JSON null, and either way the button
            // shows the platform's OK text.
            if (pramObj.isNull("buttonText")) {
                builder.setPositiveButton(android.R.string.ok, pressed);
            } else {
                builder.setPositiveButton(pramObj.getString("buttonText"), pressed);
            }
            builder.show();
        } catch (Exception e) {
            // Catches any parse or build failure, such as jsParam not being a JSON object or
            // "content" being absent.
            MLog.error(TAG, "showAlertDialog invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
