package com.yy.mobile.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * "/Entrance/Redirect": navigates on to the link given by the "url" extra, with the other extras.
 */
public class EntranceRedirectProvider implements BusinessService {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object navigation(Context context, Postcard postcard) {
        // Every extra goes on to the target route, "url" included. That navigation's result is
        // returned as it is.
        return ARouter.getInstance().build(Uri.parse(postcard.getExtras().getString("url"))).with(postcard.getExtras()).navigation(context);
    }
}
