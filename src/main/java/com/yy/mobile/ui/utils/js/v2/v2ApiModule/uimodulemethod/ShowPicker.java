/*
 * Shows the page's "items" as a list dialog on the app's current Activity, taken from
 * YYActivityManager rather than from the page's own context. invoke copies the JSON array into a
 * String array and attaches a listener that sends the tapped position back through the callback. A
 * missing activity is reported both in the return value and through the callback. A malformed
 * param is reported only in the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles "showPicker": lets the user pick one of the page's items in the current activity; the
 * index picked goes back through the callback. Code -1 when there is no activity or the param
 * can't be read.
 */
public class ShowPicker {
    private static final String TAG = "JsMethodShowPicker";

    @JsMethod(module = "ui", methodName = "showPicker")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The activity is whichever one is current at call time, which need not be the one hosting
        // the page.
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        if (activity == null) {
            MLog.error(TAG, "stop invoke uimodule showPicker, no activity.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // getJSONArray throws when "items" is missing or is not an array, which leads to code
            // -1 in the catch.
            JSONArray list = pramObj.getJSONArray("items");
            // getString turns each entry into text, so [1,"a"] becomes {"1","a"}. An empty array
            // gives a dialog with a title and no rows.
            String[] items = new String[list.length()];
            for (int i = 0; i < items.length; i++) {
                items[i] = list.getString(i);
            }
            // No setCancelable(false) here, so back or an outside tap can close the list without
            // any callback.
            new AlertDialog.Builder(activity)
                    .setTitle(pramObj.optString("title"))
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                ResultData picked = new ResultData();
                                // which is the zero-based row index, so tapping the second entry
                                // sends data 1.
                                picked.data = which;
                                callback.invokeCallback("'" + JsonParser.toJson(picked) + "'");
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            MLog.error(TAG, "showPicker invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
