package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * Handles "openCameraOrAlbumForUrl": opens the plug-in's picture taker on the album with its
 * confirm-picture screen, for a photo whose url (the file's uri) the page gets through the
 * callback. Code -1 when there is no page activity, and through the callback when the pick is
 * cancelled or fails.
 */
public class OpenCameraOrAlbumForUrl {
    /**
     * This call takes no param: the method is always the album (2), with style 5. asUrl makes the
     * fragment hand back a file uri instead of a path. The ResultData is returned as is, not as a
     * JSON string.
     */
    @JsMethod(module = "ui", methodName = "openCameraOrAlbumForUrl")
    public ResultData openCameraOrAlbumForUrl(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback,
                                              @Param(type = ParamType.CONTEXT) Context context) {
        ResultData resultData = new ResultData();
        if (!PictureTakerResultFragment.start(context, 2, 5, true, callback)) {
            resultData.code = -1;
        }
        return resultData;
    }
}
