// Stand-in for the host's ARouter fork service reached by path: navigating to its path hands it
// the postcard, and its answer is the navigation's result.
package com.alibaba.android.arouter.facade.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;

public interface BusinessService extends IProvider {
    Object navigation(Context context, Postcard postcard);
}
