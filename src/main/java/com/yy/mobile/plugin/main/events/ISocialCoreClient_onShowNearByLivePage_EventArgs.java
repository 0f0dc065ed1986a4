package com.yy.mobile.plugin.main.events;

/**
 * Posted by the social core to bring the Nearby tab back to its live page.
 */
public final class ISocialCoreClient_onShowNearByLivePage_EventArgs {
}
