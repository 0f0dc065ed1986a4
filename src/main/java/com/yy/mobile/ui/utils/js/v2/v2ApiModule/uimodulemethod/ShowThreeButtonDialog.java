/*
 * Builds a non-cancelable AlertDialog on the page's Activity from "title", "content" and exactly
 * three entries of "buttons". invoke checks for the Activity first and then parses the param. The
 * static pressed method makes one listener per button, each capturing its own index. A missing
 * Activity is reported both in the return value and through the callback. A malformed param is
 * reported only in the return value.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles "showThreeButtonDialog": the page's message with the page's three buttons in the page's
 * activity; the index (0, 1, 2) of the button pressed goes back through the callback. Code -1 when
 * the page has no activity or the param can't be read.
 */
public class ShowThreeButtonDialog {
    private static final String TAG = "JsMethodShowThreeButtonDialog";

    @JsMethod(module = "ui", methodName = "showThreeButtonDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A missing uiJsParam or holder value gives null, which fails the instanceof test as a
        // non-Activity does.
        Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule showThreeButtonDialog, no activity.");
            resultData.code = -1;
            // Only this early failure reaches the callback; a later parse error does not.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // getJSONArray throws when "buttons" is missing or not an array, which sends control
            // to the catch.
            JSONArray buttons = pramObj.getJSONArray("buttons");
            // getString(0), (1) and (2) throw when the array has fewer than three entries, so two
            // buttons give code -1 and no dialog. Entries past the third are ignored. The
            // positive, neutral and negative slots take buttons 0, 1 and 2.
            new AlertDialog.Builder(context)
                    .setTitle(pramObj.optString("title"))
                    .setMessage(pramObj.getString("content"))
                    .setCancelable(false)
                    .setPositiveButton(buttons.getString(0), pressed(callback, 0))
                    .setNeutralButton(buttons.getString(1), pressed(callback, 1))
                    .setNegativeButton(buttons.getString(2), pressed(callback, 2))
                    .show();
        } catch (Exception e) {
            // Also reached for a missing "content", since getString throws where optString would
            // not.
            MLog.error(TAG, "showThreeButtonDialog invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /**
     * Reports the captured index rather than which. For these buttons, which holds the platform's
     * negative BUTTON_* constants, while the page expects 0, 1 or 2.
     */
    private static DialogInterface.OnClickListener pressed(final IApiModule.IJSCallback callback, final int index) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    ResultData resultData = new ResultData();
                    resultData.data = index;
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
            }
        };
    }
}
