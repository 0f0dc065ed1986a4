package com.yy.mobile.ui.utils.js.delegate;

/**
 * What the "ui" JS handlers ask of the web page that hosts them; the web container hands it in
 * through UiJsParam.
 */
public interface UIDelegate {
    /**
     * AddClientFilter passes "" when the page's param has no filter.
     */
    void addClientFilter(String filter);

    void closeWebDialog();

    void showBackBtn();

    void hideBackBtn();

    boolean isClientSupportAsynWebView();

    boolean isUsingAsynWebView();

    void showNobleRightButton();

    void hideNobleRightButton();

    void setTitle(String title);

    void popViewController();

    void setNavigationBarHidden(boolean hidden);

    void setNavigationBarAppearance(int backgroundColor, int titleColor);

    /** Shows the title bar's right button with this text; onClick runs when it is tapped. */
    void setNavigationRightButton(String text, Runnable onClick);

    void setPullRefreshEnable(boolean enable);

    void setTitleWithBackground(String title, int backgroundColor);

    void setWebViewSetting(String name, String value);

    void setUserAgent(String userAgent);

    /**
     * The height is in pixels, not dp.
     */
    void setWebHeightPx(int height);
}
