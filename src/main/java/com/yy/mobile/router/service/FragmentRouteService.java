package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * "/Entrance/Fragment": answers the fragment of the route given by the "path" extra, with the
 * other extras as its arguments.
 */
public class FragmentRouteService implements BusinessService {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object navigation(Context context, Postcard postcard) {
        // "path" must be a route path. All extras, "path" included, become the target's arguments.
        return ARouter.getInstance().build(postcard.getExtras().getString("path")).with(postcard.getExtras()).navigation(context);
    }
}
