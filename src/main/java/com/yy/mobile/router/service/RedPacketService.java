package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yy.mobile.ui.utils.NavigationUtils;

/**
 * "/More/RedPacketHome": opens the red-packet home page, the web page given by the "url" extra.
 */
public class RedPacketService implements BusinessService {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object navigation(Context context, Postcard postcard) {
        // Opens the page at the "url" extra through NavigationUtils. There is no object to hand
        // back, so it answers null.
        NavigationUtils.toJSSupportedWebView(context, postcard.getExtras().getString("url"));
        return null;
    }
}
