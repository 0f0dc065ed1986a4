// Stand-in for the host's pure-webview bridge API.
package com.yy.mobile.ui.webview.purewebview;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class PureWebviewBaseApi extends BaseApi {
}
