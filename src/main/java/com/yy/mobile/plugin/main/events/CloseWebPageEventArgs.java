package com.yy.mobile.plugin.main.events;

/**
 * Posted when the page asks its web container to close it.
 */
public final class CloseWebPageEventArgs {
}
