package com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam

import android.content.Context
import com.yy.mobile.js.JsApiParam
import com.yy.mobile.ui.utils.js.delegate.UIDelegate

/**
 * The JS parameter of a page in the web container: its context and its UI delegate.
 */
class UiJsParam(context: Context?, val mUiDelegate: UIDelegate?) : JsApiParam(context)
