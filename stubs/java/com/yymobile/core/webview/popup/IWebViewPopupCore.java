// Stand-in for the host's web-view popup core interface, which this plug-in implements.
package com.yymobile.core.webview.popup;

import android.app.Activity;

public interface IWebViewPopupCore {
    /** Shows url in a popup window of width x height px (or MATCH_PARENT) over the activity. */
    void showWebPopupWindow(Activity activity, String url, int width, int height);

    /** Closes the popup window; false when none is open. */
    boolean closeWebPopupWindow();
}
