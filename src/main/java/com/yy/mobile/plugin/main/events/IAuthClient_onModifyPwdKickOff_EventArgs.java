package com.yy.mobile.plugin.main.events;

/**
 * Posted when the user's session has ended because the password was changed.
 */
public final class IAuthClient_onModifyPwdKickOff_EventArgs {
}
