package com.yy.mobile.plugin.main.events;

/**
 * Posted when the play-together plug-in has been activated.
 */
public final class IPlayTogetherClient_onPluginActivated_EventArgs {
}
