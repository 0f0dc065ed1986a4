// Stand-in for the host's core manager: core lookup from DartsApi, and clients that bind their bus events.
package com.yymobile.core;

import com.yy.android.sniper.api.event.EventCompat;
import com.yymobile.core.channel.IChannelLinkCore;
import com.yymobile.core.media.IMediaCore;

public class CoreManager {
    public static <T> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    /** The host is ending: the host cores have nothing to release here. */
    public static void onTerminate() {
    }

    public static void addClient(Object client) {
        if (client instanceof EventCompat) {
            ((EventCompat) client).onEventBind();
        }
    }

    public static IChannelLinkCore getChannelLinkCore() {
        return CoreFactory.getCore(IChannelLinkCore.class);
    }

    public static IMediaCore getMediaCore() {
        return CoreFactory.getCore(IMediaCore.class);
    }

    public static com.yymobile.core.statistic.IHiidoStatisticCore getHiidoStatisticCore() {
        return CoreFactory.getCore(com.yymobile.core.statistic.IHiidoStatisticCore.class);
    }

    public static com.yymobile.core.user.IUserCore getUserCore() {
        return CoreFactory.getCore(com.yymobile.core.user.IUserCore.class);
    }
}
