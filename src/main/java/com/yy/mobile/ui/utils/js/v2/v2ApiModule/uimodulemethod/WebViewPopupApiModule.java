package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import org.json.JSONObject;

/**
 * Handles the "showWebPopupWindow" call from the "ui" JS module: shows the param's "url" in a web popup
 * window over the activity, "width" and "height" in dp (the whole window when left out). Called with
 * the page's context inline, or with its activity from another process.
 * Returns a ResultData as JSON; code is -1 when the context is not an activity or the param is not
 * valid.
 */
public class WebViewPopupApiModule {
    private static final String TAG = "JsMethodShowWebPopupWindow";

    @JsMethod(module = "ui", methodName = "showWebPopupWindow")
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsParam,
                         @Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        // instanceof is false for null too, so a missing context also ends here: the popup needs
        // an activity.
        if (!(context instanceof Activity)) {
            MLog.error(TAG, "stop invoke uimodule showWebPopupWindow,context is not an activity.");
            resultData.code = -1;
            // Only this failure also goes through the callback; param failures are only returned.
            if (callback != null) {
                callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
            }
            return JsonParser.toJson(resultData);
        }
        try {
            JSONObject pramObj = new JSONObject(jsParam);
            MLog.info(TAG, "pramObj=" + pramObj.toString());
            // dp becomes px by screen density: 300 on a density of 2 gives 600. A left-out size
            // stays MATCH_PARENT, which is passed unconverted.
            int width = pramObj.has("width") ? ScreenUtil.getInstance().dip2px(pramObj.getInt("width"))
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = pramObj.has("height") ? ScreenUtil.getInstance().dip2px(pramObj.getInt("height"))
                    : ViewGroup.LayoutParams.MATCH_PARENT;
            // "url" is read before the call runs, so a missing url throws and nothing shows.
            CoreManager.getCore(IWebViewPopupCore.class)
                    .showWebPopupWindow((Activity) context, pramObj.getString("url"), width, height);
        } catch (Exception e) {
            MLog.error(TAG, "stop invoke uimodule showWebPopupWindow,invalid param.");
            resultData.code = -1;
        }
        return JsonParser.toJson(resultData);
    }
}
