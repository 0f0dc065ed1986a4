/*
 * Concrete BaseFragmentApi whose one override, showLoginDialog, opens the login page for the given
 * activity through NavigationUtils.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

public class BaseFragmentApiImpl extends BaseFragmentApi {

    @Override
    public void showLoginDialog(Activity activity) {
        NavigationUtils.toLogin(activity, true, false);
    }
}
