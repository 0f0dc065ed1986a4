package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.feedback.IFeedbackCore;

import org.json.JSONObject;

/**
 * Handles "submitFeedBack": submits the page's feedback (it must have a "content") through the
 * host's feedback core, as the signed-in user or uid 0; the reply is the result's data, the only
 * answer the page gets. Code -1 for a malformed param or no content.
 */
public class SubmitFeedBack {
    private static final String TAG = "JsMethodSubmitFeedBack";

    @JsMethod(module = "ui", methodName = "submitFeedBack")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context) {
        ResultData resultData = new ResultData();
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // A missing or JSON-null "content" becomes "", and any other value goes by its text:
            // 12 gives "12". Only absent, null or empty content is refused.
            String content = pramObj.isNull("content") ? "" : pramObj.get("content").toString();
            if (TextUtils.isEmpty(content)) {
                resultData.code = -1;
            } else {
                // The whole param, not only "content", is passed on.
                resultData.data = CoreManager.getCore(IFeedbackCore.class).submitFeedback(LoginUtil.getUid(), pramObj.toString());
            }
        } catch (Exception e) {
            MLog.error(TAG, "submitFeedBack invalid param.");
            resultData.code = -1;
        }
        // No callback is taken, so the core's reply reaches the page only here.
        return JsonParser.toJson(resultData);
    }
}
