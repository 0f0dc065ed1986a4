package com.yy.mobile.plugin.main.events;

/**
 * Posted when the live-notice tip is to be hidden.
 */
public final class ILiveClient_hideLiveNoticeViewTips_EventArgs {
}
