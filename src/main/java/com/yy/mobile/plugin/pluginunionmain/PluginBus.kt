package com.yy.mobile.plugin.pluginunionmain

import com.yy.android.sniper.api.event.EventApi
import com.yy.mobile.RxBus

/**
 * The plug-in's own bus, the one its binders reach as "plugin_pluginunionmain".
 */
object PluginBus {
    /**
     * Looked up once, on first use of the object. The cast throws if the bus is not an RxBus.
     */
    private val bus: RxBus = EventApi.getPluginBus("plugin_pluginunionmain") as RxBus

    fun get(): RxBus = bus
}
