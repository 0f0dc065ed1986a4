// Stand-in for the host's base-fragment bridge API.
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BaseFragmentApi extends BaseApi {
    public abstract void showLoginDialog(Activity activity);
}
