// Stand-in for the host's web-view popup core interface, which this plug-in implements.
package com.yymobile.core.webview.popup;

public interface IWebViewPopupCore {
}
