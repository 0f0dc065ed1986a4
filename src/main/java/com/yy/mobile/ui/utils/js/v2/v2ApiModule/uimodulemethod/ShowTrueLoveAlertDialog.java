/*
 * Shows the param's "content" in an OkCancelDialog through DialogLinkManager on the page's
 * Activity, then reports the chosen button through answer. invoke rejects a non-Activity context
 * before touching the param. It then parses the param, builds the dialog and returns at once,
 * while the choice arrives later. Failures appear only in the returned JSON and never reach the
 * callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "showTrueLoveAlertDialog" from the "ui" JS module: shows the true-love (fan group) alert
 * with the param's "content" in the page's activity, and answers the chosen button through the
 * callback (data 1 for OK, 0 for cancel). Code is -1 without an activity or for a bad param.
 */
public class ShowTrueLoveAlertDialog {
    private static final String TAG = "JsMethodShowTrueLoveAlertDialog";

    @JsMethod(module = "ui", methodName = "showTrueLoveAlertDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The Activity check comes before parsing, so a bad param without an Activity is logged
        // only as "no activity".
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule showTrueLoveAlertDialog, no activity.");
            resultData.code = -1;
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing or JSON-null "content" becomes empty, and the dialog is still shown with
            // no text. A non-string value is shown through toString.
            String content = pramObj.isNull("content") ? "" : pramObj.get("content").toString();
            // The listener captures callback, which is why it is final. The dialog may answer long
            // after invoke has returned.
            new DialogLinkManager(context).showDialog(new OkCancelDialog(content, true, new OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    answer(callback, 0);
                }

                @Override
                public void onOk() {
                    answer(callback, 1);
                }
            }));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule showTrueLoveAlertDialog, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /**
     * Puts the button into data (1 for OK, 0 for cancel) and leaves code as constructed. It wraps
     * the JSON in single quotes and does nothing without a callback.
     */
    private static void answer(IApiModule.IJSCallback callback, int button) {
        if (callback != null) {
            ResultData chosen = new ResultData();
            chosen.data = button;
            callback.invokeCallback("'" + JsonParser.toJson(chosen) + "'");
        }
    }
}
