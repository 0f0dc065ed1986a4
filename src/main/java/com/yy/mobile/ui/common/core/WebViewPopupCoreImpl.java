/*
 * Registered as the IWebViewPopupCore implementation, it keeps at most one popup. Each show closes
 * the current popup first, then loads the URL, with JavaScript on, into a new web view centred
 * over the activity.
 */
package com.yy.mobile.ui.common.core;

import android.app.Activity;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

@DartsRegister(dependent = IWebViewPopupCore.class)
public class WebViewPopupCoreImpl extends AbstractBaseCore implements IWebViewPopupCore {
    /** The one web popup window open, or null. */
    private PopupWindow mPopupWindow;

    @Override
    public void showWebPopupWindow(Activity activity, String url, int width, int height) {
        // Closing first keeps a single popup; otherwise the old window would stay on screen with
        // no reference left to dismiss it.
        closeWebPopupWindow();
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        mPopupWindow = new PopupWindow(webView, width, height);
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean closeWebPopupWindow() {
        if (mPopupWindow == null) {
            return false;
        }
        mPopupWindow.dismiss();
        // Cleared so that a second close returns false instead of dismissing again.
        mPopupWindow = null;
        return true;
    }
}
