// Stand-in for the host's event that a plug-in's entry posts.
package com.yy.mobile.plugin;

public class PluginEntryEvent {
    public final String id;
    public final boolean isFromMain;

    public PluginEntryEvent(String id, boolean isFromMain) {
        this.id = id;
        this.isFromMain = isFromMain;
    }
}
