package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.monitor.IMonitorCore;

import org.json.JSONObject;

/**
 * Handles "startMonitor": starts the monitoring the page's param describes through the host's
 * monitor core; its reply is the result's data. Code -1 for a malformed param.
 */
public class StartMonitor {
    /**
     * Log tag for this handler; error lines below use it, never the param text.
     */
    private static final String TAG = "JsMethodStartMonitor";

    @JsMethod(module = "ui", methodName = "startMonitor")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // A null or non-object param throws here and ends as code -1, so the monitor core only
            // ever gets a re-serialized JSON object.
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            resultData.data = CoreManager.getCore(IMonitorCore.class).startMonitor(pramObj.toString());
        } catch (Exception e) {
            MLog.error(TAG, "startMonitor invalid param.");
            resultData.code = -1;
        }
        // A reply or a failure reaches the page through the callback too; an unanswered request
        // is only sent.
        if (callback != null && (resultData.code != 0 || resultData.data != null)) {
            // The callback gets the same JSON as the return value, inside single quotes.
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        // Returned in every case, even when the callback already got it.
        return JsonParser.toJson(resultData);
    }
}
