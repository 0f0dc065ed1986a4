package com.yy.mobile.ui.home.utils

import android.app.Activity
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.StringUtils
import com.yymobile.core.live.LiveCore.JoinChannelIntent

/**
 * Joins the live-home channel that a host page describes with a map: its "sid", "ssid" and
 * anchor "uid"; the whole map goes along as the join's extend info.
 */
object LivingHomeChannelUtils {
    @JvmStatic
    fun joinChannel(activity: Activity?, info: HashMap<String, String>) {
        // The ids go through safeParseLong whatever the map holds. A null activity falls back to
        // the app context.
        JoinChannelIntent.instance(StringUtils.safeParseLong(info["sid"]), StringUtils.safeParseLong(info["ssid"]))
                .anchorUid(StringUtils.safeParseLong(info["uid"]))
                .extendInfo(info)
                .build()
                .joinChannel(activity ?: BasicConfig.getInstance().appContext)
    }
}
