package com.yy.mobile.plugin.main.events;

/**
 * Posted when the page asks its web container to hide it.
 */
public final class HideWebPageEventArgs {
}
