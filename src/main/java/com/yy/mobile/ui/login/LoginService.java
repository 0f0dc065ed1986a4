/*
 * A route service that opens the login screen each time it is navigated to. init needs no setup.
 */
package com.yy.mobile.ui.login;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.ui.utils.NavigationUtils;

/**
 * "/Login/Main": opens the login screen.
 */
public class LoginService implements BusinessService {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object navigation(Context context, Postcard postcard) {
        // The two flags go to NavigationUtils.toLogin unchanged. The service hands back no object,
        // so callers get null.
        NavigationUtils.toLogin(context, true, false);
        return null;
    }
}
