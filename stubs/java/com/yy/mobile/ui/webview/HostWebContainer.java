// Stand-in for the host's web container (the screen that hosts a web page), which is not rebuilt:
// it is the page's UIDelegate and records each thing a JS handler asks of the page.
package com.yy.mobile.ui.webview;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.CloseWebPageEventArgs;
import com.yy.mobile.plugin.main.events.HideWebPageEventArgs;
import com.yy.mobile.plugin.main.events.PageBackModeEventArgs;
import com.yy.mobile.plugin.main.events.WebLayoutEventArgs;
import com.yy.mobile.plugin.main.events.WebViewHeightEventArgs;
import com.yy.mobile.plugin.main.events.WebViewWidthEventArgs;
import com.yy.mobile.ui.utils.js.delegate.UIDelegate;

import java.util.ArrayList;
import java.util.List;

public class HostWebContainer implements UIDelegate {
    public final List<String> asked = new ArrayList<>();

    private Runnable rightButtonClick;

    /** The page's requests that come without its UIDelegate arrive on the bus. */
    public HostWebContainer() {
        RxBus bus = RxBus.getDefault();
        bus.register(CloseWebPageEventArgs.class, true, true).subscribe(e -> asked.add("closeWebPage"));
        bus.register(HideWebPageEventArgs.class, true, true).subscribe(e -> asked.add("hideWebPage"));
        bus.register(WebLayoutEventArgs.class, true, true).subscribe(e -> asked.add("setLayout "
                + e.getLeft() + " " + e.getTop() + " " + e.getWidth() + " " + e.getHeight()));
        bus.register(WebViewHeightEventArgs.class, true, true)
                .subscribe(e -> asked.add("setWebViewHeight " + e.getHeight()));
        bus.register(WebViewWidthEventArgs.class, true, true)
                .subscribe(e -> asked.add("setWebViewWidth " + e.getWidth()));
        bus.register(PageBackModeEventArgs.class, true, true)
                .subscribe(e -> asked.add("setPageBackMode " + e.getMode()));
    }

    @Override
    public void addClientFilter(String filter) {
        asked.add("addClientFilter " + filter);
    }

    @Override
    public void closeWebDialog() {
        asked.add("closeWebDialog");
    }

    @Override
    public void showBackBtn() {
        asked.add("showBackBtn");
    }

    @Override
    public void hideBackBtn() {
        asked.add("hideBackBtn");
    }

    /** A plain web view: pages are not loaded asynchronously. */
    @Override
    public boolean isClientSupportAsynWebView() {
        asked.add("isClientSupportAsynWebView");
        return false;
    }

    @Override
    public boolean isUsingAsynWebView() {
        asked.add("isUsingAsynWebView");
        return false;
    }

    @Override
    public void showNobleRightButton() {
        asked.add("showNobleRightButton");
    }

    @Override
    public void hideNobleRightButton() {
        asked.add("hideNobleRightButton");
    }

    @Override
    public void setTitle(String title) {
        asked.add("setTitle " + title);
    }

    @Override
    public void popViewController() {
        asked.add("popViewController");
    }

    @Override
    public void setNavigationBarHidden(boolean hidden) {
        asked.add("setNavigationBarHidden " + hidden);
    }

    @Override
    public void setNavigationBarAppearance(int backgroundColor, int titleColor) {
        asked.add(String.format("setNavigationBarAppearance #%08X #%08X", backgroundColor, titleColor));
    }

    @Override
    public void setNavigationRightButton(String text, Runnable onClick) {
        asked.add("setNavigationRightButton " + text);
        rightButtonClick = onClick;
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        asked.add("setPullRefreshEnable " + enable);
    }

    @Override
    public void setTitleWithBackground(String title, int backgroundColor) {
        asked.add(String.format("setTitleWithBackground %s #%08X", title, backgroundColor));
    }

    @Override
    public void setWebViewSetting(String name, String value) {
        asked.add("setWebViewSetting " + name + "=" + value);
    }

    @Override
    public void setUserAgent(String userAgent) {
        asked.add("setUserAgent " + userAgent);
    }

    @Override
    public void setWebHeightPx(int height) {
        asked.add("setWebHeightPx " + height);
    }

    /** The user taps the title bar's right button. */
    public void tapRightButton() {
        if (rightButtonClick != null) {
            rightButtonClick.run();
        }
    }
}
