package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.live.LiveCore;

import org.json.JSONObject;

/**
 * Handles "ys_channelChange" from the "ui" JS module: joins the live room of the param's "sid"
 * and "ssid" (the top channel when "ssid" is missing), from the current activity or else the
 * application. Code is -1 for a bad param.
 */
public class OnYsChannelChange {
    private static final String TAG = "JsMethodOnYsChannelChange";

    @JsMethod(module = "ui", methodName = "ys_channelChange")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // getLong throws when "sid" is missing or not numeric, which ends as -1. A numeric
            // string such as "100" is accepted.
            long sid = pramObj.getLong("sid");
            // A missing ssid defaults to sid, so {"sid":100} joins sid 100 with ssid 100.
            long ssid = pramObj.optLong("ssid", sid);
            // Prefers the current activity. The application context is used only when no activity
            // is current.
            Context context = YYActivityManager.INSTANCE.getCurrentActivity();
            if (context == null) {
                context = BasicConfig.getInstance().getAppContext();
            }
            // Exceptions from building or joining also land in the catch and report -1.
            LiveCore.JoinChannelIntent.instance(sid, ssid).build().joinChannel(context);
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule ys_channelChange, invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
