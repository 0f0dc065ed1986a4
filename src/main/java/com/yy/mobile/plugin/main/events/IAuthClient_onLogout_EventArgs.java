package com.yy.mobile.plugin.main.events;

/**
 * Posted when the user has logged out.
 */
public final class IAuthClient_onLogout_EventArgs {
}
