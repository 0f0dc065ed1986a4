// Stand-in for the host's settings core: the push status and the anchor authentication are asked of
// the stand-in server; cleaning the cache empties the app's cache folder and then posts the
// success event on the plug-in's bus.
package com.yymobile.core.setting;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.mobilelive.AnchorAuthParam;

import java.io.File;

public class SettingCoreImpl implements ISettingCore, ISettingCoreEx {
    @Override
    public void reqQueryPushStatus(long uid) {
        EntServer.query("ISettingCore.reqQueryPushStatus", uid);
    }

    @Override
    public void cleanCache() {
        delete(BasicConfig.getInstance().getAppContext().getCacheDir().listFiles());
        ((RxBus) EventApi.getPluginBus("plugin_pluginunionmain")).post(new ISettingClient_onCleanCacheSuccess_EventArgs());
    }

    private static void delete(File[] files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            delete(file.listFiles());
            file.delete();
        }
    }

    @Override
    public void anchorSimpleAuth(AnchorAuthParam param) {
        EntServer.query("ISettingCoreEx.anchorSimpleAuth", param);
    }
}
