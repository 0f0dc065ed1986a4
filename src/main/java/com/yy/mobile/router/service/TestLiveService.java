package com.yy.mobile.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;

/**
 * "/test/live/service": joins the live channel given by the "sid" and "ssid" extras, for trying a room out.
 */
public class TestLiveService implements BusinessService {
    @Override
    public void init(Context context) {
    }

    @Override
    public Object navigation(Context context, Postcard postcard) {
        // Bundle.getLong returns 0 for a missing "sid" or "ssid", so a missing extra passes 0
        // rather than failing here.
        JoinChannelIntent.instance(postcard.getExtras().getLong("sid"), postcard.getExtras().getLong("ssid")).build().joinChannel(context);
        return null;
    }
}
