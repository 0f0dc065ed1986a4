/*
 * Concrete PureWebviewBaseApi with an empty body; it adds no behavior.
 */
package com.yy.mobile.ui.webviewutil;

import com.yy.mobile.ui.webview.purewebview.PureWebviewBaseApi;

public class PureWebviewApiImpl extends PureWebviewBaseApi {
}
