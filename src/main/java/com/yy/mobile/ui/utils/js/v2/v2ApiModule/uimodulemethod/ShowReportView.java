/*
 * Validates the page's param and the caller's state, then asks the report core to show its report
 * view for the given uid on the page's Activity. When the user reports, the listener sends {uid,
 * reason} back through the callback. The immediate return reflects only the checks and parsing:
 * code -1 when signed out, without an Activity, with no uid, or with a malformed param.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.report.IReportCore;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles "showReportView": shows the report view of the report core for the param's "uid"; the
 * reason the user picks reaches the page through the callback as {uid, reason}. Code -1 when
 * signed out, without an activity, or for a malformed param or no uid.
 */
public class ShowReportView {
    private static final String TAG = "JsMethodShowReportView";

    @JsMethod(module = "ui", methodName = "showReportView")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // optLong gives 0 for a missing or unreadable "uid", so {} and {"uid":"x"} both count
            // as no uid in the check below.
            long uid = pramObj.optLong("uid");
            // All three conditions are checked together, so the log does not say which one failed.
            // None of these failures invokes the callback.
            if (!(context instanceof Activity) || !LoginUtil.isLogined() || uid == 0) {
                MLog.error(TAG, "stop showReportView, no activity, not logged in or no uid.");
                resultData.code = -1;
            } else {
                // The instanceof test above allows the cast, and the report core owns the view
                // from here on.
                CoreManager.getCore(IReportCore.class).showReportView((Activity) context, uid, new IReportCore.OnReportListener() {
                    @Override
                    public void onReport(long reportedUid, String reason) {
                        if (callback != null) {
                            // LinkedHashMap keeps "uid" before "reason" in the JSON, for example
                            // {"uid":42,"reason":"spam"}.
                            Map<String, Object> report = new LinkedHashMap<>();
                            report.put("uid", reportedUid);
                            report.put("reason", reason);
                            ResultData reportData = new ResultData();
                            reportData.data = report;
                            callback.invokeCallback("'" + JsonParser.toJson(reportData) + "'");
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Catches malformed JSON and any exception thrown while the report core shows its
            // view.
            MLog.error(TAG, "showReportView invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
