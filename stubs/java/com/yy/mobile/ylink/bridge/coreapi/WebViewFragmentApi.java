// Stand-in for the host's web-view-fragment bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class WebViewFragmentApi extends BaseApi {
}
