// Stand-in for the host's plug-in manager: no other plug-in is installed here, so none is active
// and none can be downloaded.
package com.yy.mobile.plugin.manager;

import io.reactivex.Observable;

public class CustomPluginManager {
    public static final CustomPluginManager INSTANCE = new CustomPluginManager();

    public boolean checkPluginIsActive(String pluginId, boolean load, boolean showToast) {
        return false;
    }

    public Observable<Boolean> activePluginWithDownload(String pluginId, String from, boolean showToast) {
        return Observable.just(false);
    }

    public boolean isPluginActive(String pluginId) {
        return false;
    }

    public Observable<Boolean> activePluginWithDownload(String pluginId, int loadMode, String from, boolean showToast) {
        return Observable.just(false);
    }
}
