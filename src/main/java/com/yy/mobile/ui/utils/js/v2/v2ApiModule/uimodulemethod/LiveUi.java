package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.setting.ParentsModeActivity;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.Proxy.ILivePluginProxy;
import com.yymobile.core.live.ILiveRoomCore;

import org.json.JSONObject;

/**
 * Handles the live room's own calls of the "ui" JS module: the anchor credit payment, whether the
 * room's modal page may go back and close, and the parents (youth) mode, which the live plug-in
 * keeps.
 */
public class LiveUi {
    private static final String TAG = "JsMethodLiveUi";

    /** Hands the payment to the live room; code is -1 unless it was paid, or for a bad param. */
    @JsMethod(module = "ui", methodName = "YYAnchorCreditPay")
    public String yyAnchorCreditPay(@Param(type = ParamType.JSON_PARAM) String jsParam,
                                    @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // The core is handed the raw string, and parsing first only rejects malformed input. A
            // false reply and a bad param both give code -1.
            if (!CoreManager.getCore(ILiveRoomCore.class).yyAnchorCreditPay(jsParam)) {
                MLog.info(TAG, "anchor credit not paid.");
                resultData.code = -1;
            }
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule YYAnchorCreditPay, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /** {"enable": true} lets the live room's modal page go back and close; false stops it. */
    @JsMethod(module = "ui", methodName = "enableGoBackAndCloseModal")
    public String enableGoBackAndCloseModal(@Param(type = ParamType.JSON_PARAM) String jsParam,
                                            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // optBoolean gives false when "enable" is missing or can't be read as a boolean. So {}
            // also stops going back and closing.
            CoreManager.getCore(ILiveRoomCore.class).enableGoBackAndCloseModal(pramObj.optBoolean("enable"));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule enableGoBackAndCloseModal, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /** Answers whether parents mode is on as the data of the result. */
    @JsMethod(module = "ui", methodName = "isParentMode")
    public String isParentMode(@Param(type = ParamType.JSON_PARAM) String jsParam,
                               @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The param is not read; any value, even a malformed one, gets the same answer.
        resultData.data = isParentsModeOpen();
        return JsonParser.toJson(resultData);
    }

    /**
     * Shows the param's "content" in an OK/cancel dialog in the page's activity; OK opens the
     * parents-mode page. The chosen button is answered through the callback (data 1 for OK, 0 for
     * cancel). Code is -1 without an activity or for a bad param.
     */
    @JsMethod(module = "ui", methodName = "showParentsModeDialog")
    public String showParentsModeDialog(@Param(type = ParamType.JSON_PARAM) String jsParam,
                                        @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback,
                                        @Param(type = ParamType.CONTEXT) final Context context) {
        ResultData resultData = new ResultData();
        // The dialog and the settings page need an Activity. Any other context is refused before
        // the param is read.
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule showParentsModeDialog, no activity.");
            resultData.code = -1;
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing or null "content" shows an empty dialog rather than failing.
            String content = pramObj.isNull("content") ? "" : pramObj.get("content").toString();
            // The returned result only means the dialog was asked to show; the chosen button comes
            // later through the callback.
            new DialogLinkManager(context).showDialog(new OkCancelDialog(content, true, new OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    // Cancel opens nothing and answers 0.
                    answer(callback, 0);
                }

                @Override
                public void onOk() {
                    Intent intent = new Intent(context, ParentsModeActivity.class);
                    // The mode is read again when OK is pressed, so the settings page opens with
                    // the current state, not the state when the dialog appeared.
                    intent.putExtra("IsParentsModeOpen", isParentsModeOpen());
                    context.startActivity(intent);
                    // The answer is sent after the settings page has been started.
                    answer(callback, 1);
                }
            }));
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule showParentsModeDialog, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }

    /** The live plug-in's answer, as the settings page reads it; off when the plug-in is not loaded. */
    private static boolean isParentsModeOpen() {
        // A null proxy means the live plug-in is not loaded, and that reads as off.
        ILivePluginProxy proxy = ICoreManagerBase.getCore(ILivePluginProxy.class);
        if (proxy == null) {
            return false;
        }
        String ret = proxy.object2string("cmdIsParentsMode");
        // An empty reply is off. Only a non-empty reply is parsed with safeParseBoolean.
        return !FP.empty(ret) && StringUtils.safeParseBoolean(ret);
    }

    /**
     * Sends the chosen button as the data, 1 for OK and 0 for cancel. With no callback the choice
     * is dropped.
     */
    private static void answer(IApiModule.IJSCallback callback, int button) {
        if (callback != null) {
            ResultData chosen = new ResultData();
            chosen.data = button;
            callback.invokeCallback("'" + JsonParser.toJson(chosen) + "'");
        }
    }
}
