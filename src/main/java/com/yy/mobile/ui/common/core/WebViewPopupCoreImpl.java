package com.yy.mobile.ui.common.core;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

@DartsRegister(dependent = IWebViewPopupCore.class)
public class WebViewPopupCoreImpl extends AbstractBaseCore implements IWebViewPopupCore {
}
