package com.yy.mobile.ui.profile.personal;

/**
 * Posted when a configured entry of the personal page has news, which shows the red dot.
 */
public class ConfigureRedDotStatusEvent {
}
