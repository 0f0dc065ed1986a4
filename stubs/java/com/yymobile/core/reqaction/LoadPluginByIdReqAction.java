// Stand-in for the host's action that reports whether a plug-in was loaded.
package com.yymobile.core.reqaction;

import com.yy.mobile.model.Action;

public class LoadPluginByIdReqAction implements Action<Object> {
    public final boolean isActive;
    public final String pluginId;

    public LoadPluginByIdReqAction(boolean isActive, String pluginId) {
        this.isActive = isActive;
        this.pluginId = pluginId;
    }
}
