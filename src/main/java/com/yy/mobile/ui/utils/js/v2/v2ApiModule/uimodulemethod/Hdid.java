/*
 * Reads the statistics SDK's device id with the app context and returns it as the data of a
 * JSON-serialized ResultData without setting a code; the callback is not used.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

/**
 * Handles "hdid": the device id of the statistics SDK as the result's data.
 */
public class Hdid {
    private static final String TAG = "JsMethodHdid";

    @JsMethod(module = "ui", methodName = "hdid")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        // The app context is used, not a page context, so the answer does not depend on which page
        // calls.
        resultData.data = HiidoSDK.instance().getHdid(BasicConfig.getInstance().getAppContext());
        return JsonParser.toJson(resultData);
    }
}
