/*
 * Gets the page's Context and stops unless it is an Activity. It then reads "items" into a string
 * array and shows a list dialog built from them. The method returns once the dialog is shown, so
 * the returned ResultData reports only whether the dialog could be built. The user's choice
 * arrives later through the callback.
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
 * Handles "showActionSheet": a list of the page's actions in the page's activity; the index chosen
 * goes back through the callback. Code -1 when the page has no activity or the param can't be
 * read.
 */
public class ShowActionSheet {
    private static final String TAG = "JsMethodShowActionSheet";

    @JsMethod(module = "ui", methodName = "showActionSheet")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // A null uiJsParam, a null context or a non-Activity context all fail the instanceof check
        // below.
        Context context = uiJsParam == null ? null : uiJsParam.getContextHolder().get();
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule showActionSheet, no activity.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // getJSONArray throws when "items" is missing or is not an array, which lands in the
            // catch with code -1.
            JSONArray list = pramObj.getJSONArray("items");
            String[] items = new String[list.length()];
            for (int i = 0; i < items.length; i++) {
                items[i] = list.getString(i);
            }
            // optString means a missing "title" does not fail the call, unlike a missing "items".
            new AlertDialog.Builder(context)
                    .setTitle(pramObj.optString("title"))
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                ResultData chosen = new ResultData();
                                // which is the zero-based index into items. For example, tapping
                                // the second entry sends data 1.
                                chosen.data = which;
                                callback.invokeCallback("'" + JsonParser.toJson(chosen) + "'");
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } catch (Exception e) {
            // Reached by any exception from parsing the param or from building and showing the
            // dialog.
            MLog.error(TAG, "showActionSheet invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
