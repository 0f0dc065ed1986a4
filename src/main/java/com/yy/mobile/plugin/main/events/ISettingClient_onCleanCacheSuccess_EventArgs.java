package com.yy.mobile.plugin.main.events;

/**
 * Posted when the cache has been cleaned.
 */
public final class ISettingClient_onCleanCacheSuccess_EventArgs {
}
