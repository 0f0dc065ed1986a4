package com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam

import android.content.Context
import com.yy.mobile.js.BaseCrossProcessApiParam
import com.yy.mobile.js.BaseCrossProcessApiParam.JsMethodDelegate
import com.yy.mobile.ui.utils.js.delegate.UIDelegate

/**
 * The JS parameter of a page in the web container: its context and its UI delegate, and for a page
 * in another process the delegate that runs a call with that page's activity.
 */
class UiJsParam @JvmOverloads constructor(
    context: Context?,
    val mUiDelegate: UIDelegate?,
    jsMethodDelegate: JsMethodDelegate? = null
) : BaseCrossProcessApiParam(context, jsMethodDelegate)
