// Stand-in for the host's navigation uri handler's parameter: the activity and the uri.
package com.yy.mobile.ui.utils.rest.base;

import android.app.Activity;
import android.net.Uri;

public class INavParam {
    public Activity context;
    public Uri uri;
}
