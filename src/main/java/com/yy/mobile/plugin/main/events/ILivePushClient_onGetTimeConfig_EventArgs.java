package com.yy.mobile.plugin.main.events;

/**
 * Posted when the live-notice config has arrived.
 */
public final class ILivePushClient_onGetTimeConfig_EventArgs {
}
