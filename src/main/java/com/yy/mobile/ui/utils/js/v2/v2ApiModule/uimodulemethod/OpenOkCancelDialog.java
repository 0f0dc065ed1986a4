/*
 * Shows a two-button dialog over the activity YYActivityManager reports as current and answers
 * asynchronously: the string returned at once only says whether the dialog could be shown, and the
 * button tapped later reaches the page through answer. The no-activity failure is both sent
 * through the callback and returned, while a bad param is only returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "openOkCancelDialog": shows the page's message with OK and cancel in the current
 * activity; the button chosen goes back through the callback as data "ok" or "cancel". Code -1
 * when there is no activity or the param can't be read.
 */
public class OpenOkCancelDialog {
    private static final String TAG = "JsMethodOpenOkCancelDialog";

    @JsMethod(module = "ui", methodName = "openOkCancelDialog")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        if (activity == null) {
            MLog.error(TAG, "stop invoke uimodule openOkCancelDialog, no activity.");
            resultData.code = -1;
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // "content" is required, so a param without it throws and yields -1; "cancelable" is
            // optional and defaults to true, e.g. {"content":"Quit?"} gives a cancelable dialog.
            String content = pramObj.getString("content");
            boolean cancelable = pramObj.optBoolean("cancelable", true);
            // Held in a final local so the listener below can dismiss the very dialog it belongs
            // to.
            final DialogLinkManager dialogManager = new DialogLinkManager(activity);
            dialogManager.showDialog(new OkCancelDialog(content, cancelable, new OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    // Each handler dismisses first and then answers, so the page hears back once
                    // the dialog is gone.
                    dialogManager.dismissDialog();
                    answer(callback, "cancel");
                }

                @Override
                public void onOk() {
                    dialogManager.dismissDialog();
                    answer(callback, "ok");
                }
            }));
        } catch (Exception e) {
            MLog.error(TAG, "openOkCancelDialog invalid param: " + jsParam);
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /**
     * Sends a result with the default code and the button name as data, quoted like every callback
     * payload here; without a callback the choice is dropped.
     */
    private static void answer(IApiModule.IJSCallback callback, String button) {
        if (callback != null) {
            ResultData resultData = new ResultData();
            resultData.data = button;
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
    }
}
