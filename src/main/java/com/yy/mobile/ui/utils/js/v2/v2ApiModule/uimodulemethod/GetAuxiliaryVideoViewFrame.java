package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.graphics.Rect;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.ILiveRoomCore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles "getAuxiliaryVideoViewFrame" from the "ui" JS module: answers the frame of the live
 * room's auxiliary video view (x, y, width, height, in dp of the page's screen) as the data of the
 * result; code is -1 when the room has no such view or there is no page context.
 */
public class GetAuxiliaryVideoViewFrame {
    private static final String TAG = "JsMethodGetAuxiliaryVideoViewFrame";

    @JsMethod(module = "ui", methodName = "getAuxiliaryVideoViewFrame")
    public String invoke(@Param(type = ParamType.CONTEXT) Context context,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        Rect frame = CoreManager.getCore(ILiveRoomCore.class).getAuxiliaryVideoViewFrame();
        // The context is needed for the screen density, so its absence fails like a missing view.
        if (frame == null || context == null) {
            MLog.error(TAG, "no auxiliary video view frame, frame=" + frame);
            resultData.code = -1;
            return JsonParser.toJson(resultData);
        }
        // Pixels become dp by dividing by density. For example, left 300 px at density 3.0 gives x
        // 100, and 301 px gives 100.33, which rounds to 100.
        float density = context.getResources().getDisplayMetrics().density;
        // LinkedHashMap keeps the insertion order, so the entries are iterated x, y, width,
        // height.
        Map<String, Integer> data = new LinkedHashMap<>();
        data.put("x", Math.round(frame.left / density));
        data.put("y", Math.round(frame.top / density));
        // Each field is rounded on its own, so x + width may differ by one from the rounded right
        // edge.
        data.put("width", Math.round(frame.width() / density));
        data.put("height", Math.round(frame.height() / density));
        resultData.data = data;
        return JsonParser.toJson(resultData);
    }
}
