/*
 * Parses the page's param for a "text" and checks that the page runs in an Activity. It then shows
 * that text in an OK/cancel dialog through DialogLinkManager, but only for a signed-out user. The
 * immediate return carries only validation and parse failures. The user's choice arrives later
 * through answer, which the dialog listener calls once per button press.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

/**
 * Handles "showLoginDialogWithText": for a signed-out user, shows the param's "text" in an
 * OK/cancel dialog; OK opens the host's login page. The chosen button reaches the page through
 * the callback (code 0 for OK, -1 for cancel). Code -1 without an activity or a text.
 */
public class ShowLoginDialogWithText {
    private static final String TAG = "JsMethodShowLoginDialogWithText";

    /**
     * context and callback are final because the dialog listener captures them and uses them after
     * invoke has returned.
     */
    @JsMethod(module = "ui", methodName = "showLoginDialogWithText")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) final Context context,
                         @Param(type = ParamType.JS_PARAM) UiJsParam uiJsParam,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            // A missing or JSON-null "text" becomes empty, and a non-string value is turned into
            // text by toString, so 5 becomes "5". Empty text then fails the check below.
            String text = pramObj.isNull("text") ? "" : pramObj.get("text").toString();
            if (!(context instanceof Activity) || TextUtils.isEmpty(text)) {
                MLog.error(TAG, "stop showLoginDialogWithText, no activity or no text.");
                resultData.code = -1;
            } else if (!LoginUtil.isLogined()) {
                new DialogLinkManager(context).showDialog(new OkCancelDialog(text, true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                        answer(callback, -1);
                    }

                    @Override
                    public void onOk() {
                        // The login page is requested before the callback fires, so the page hears
                        // code 0 after navigation has been asked for.
                        NavigationUtils.toLogin(context, false, false);
                        answer(callback, 0);
                    }
                }));
            }
        } catch (Exception e) {
            // Reached when jsParam is not a JSON object or the dialog cannot be shown.
            MLog.error(TAG, "showLoginDialogWithText invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /**
     * Builds a fresh ResultData carrying only the given code and wraps its JSON in single quotes
     * for the callback. Nothing happens when the page supplied no callback.
     */
    private static void answer(IApiModule.IJSCallback callback, int code) {
        if (callback != null) {
            ResultData resultData = new ResultData();
            resultData.code = code;
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
    }
}
