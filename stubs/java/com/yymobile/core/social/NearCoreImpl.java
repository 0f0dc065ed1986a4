// Stand-in for the host's nearby core: the place chosen for the live-home nearby page; the nearby
// live list, clearing the location traces and whether to show the people page are asked of the
// stand-in server, and an answer is posted, on the main thread, on the plug-in's bus as the host
// core posts it; the location SDK is not rebuilt, so a location is valid when the app may read it.
package com.yymobile.core.social;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onDelLbs_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs;
import com.yy.mobile.plugin.main.events.ISocialCoreClient_onRequestNearByLive_EventArgs;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.social.data.ThreeLiveInfo;

import java.util.ArrayList;
import java.util.List;

public class NearCoreImpl implements INearCore {
    private static final NearCoreImpl INSTANCE = new NearCoreImpl();
    private String selectedName;
    private String selectedCode;

    public static NearCoreImpl get() {
        return INSTANCE;
    }

    public void setHomeLiveNearBySelectedLocation(String name, String code) {
        selectedName = name;
        selectedCode = code;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ThreeLiveInfo> statisticItemInfo = new ArrayList<>();
    private int currentItemId;

    private static RxBus pluginBus() {
        return (RxBus) EventApi.getPluginBus("plugin_pluginunionmain");
    }

    /** The server's answer is the page: its module rows and whether it is the last. */
    @Override
    public void requestNearByLive(int page) {
        ISocialCoreClient_onRequestNearByLive_EventArgs reply = EntServer.query("INearCore.requestNearByLive", page);
        if (reply != null) {
            handler.post(() -> pluginBus().post(reply));
        }
    }

    @Override
    public boolean getIsBDLocationValid() {
        Context context = BasicConfig.getInstance().getAppContext();
        return context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void setCurrentItemId(int position) {
        currentItemId = position;
    }

    /** The server's answer is the result code, 0 when the traces are cleared. */
    @Override
    public void delLbs() {
        Integer code = EntServer.query("INearCore.delLbs");
        if (code != null) {
            handler.post(() -> pluginBus().post(new ISocialCoreClient_onDelLbs_EventArgs(code)));
        }
    }

    @Override
    public void notifyNearByHiddenChanged(boolean hidden) {
        pluginBus().post(new ISocialCoreClient_onNotifyNearByHiddenChanged_EventArgs(hidden));
    }

    /** The server's switch for the people page; unanswered, 0: the live page only. */
    @Override
    public int getShowNearByPeople() {
        Integer show = EntServer.query("INearCore.getShowNearByPeople");
        return show == null ? 0 : show;
    }

    @Override
    public List<ThreeLiveInfo> getStatisticItemInfo() {
        return statisticItemInfo;
    }

    @Override
    public void addStatisticItemInfo(ThreeLiveInfo info) {
        statisticItemInfo.add(info);
    }
}
