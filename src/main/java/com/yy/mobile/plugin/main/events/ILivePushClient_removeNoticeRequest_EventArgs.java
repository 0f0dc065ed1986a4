package com.yy.mobile.plugin.main.events;

/**
 * Posted when the live-notice polling is to stop.
 */
public final class ILivePushClient_removeNoticeRequest_EventArgs {
}
