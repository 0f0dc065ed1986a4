package com.yy.mobile.plugin.main.events;

/**
 * Posted by the social core when the Nearby tab is to show its people page too.
 */
public final class ISocialCoreClient_notifyShowNearByPeople_EventArgs {
}
