package com.yy.mobile.plugin.main.events;

/**
 * Posted when the live notice is to be hidden.
 */
public final class ILiveClient_hideLiveNoticeView_EventArgs {
}
