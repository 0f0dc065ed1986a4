// Stand-in for the host's yymobile_core Darts factory: registers the stand-in host cores.
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.livepush.LivePushCoreImpl;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribeCoreImpl;

import java.util.HashMap;
import java.util.Map;

public final class yymobile_core$$$DartsFactory$$$proxy implements DartsFactory {
    private final Map<Class, Darts> map = new HashMap<>();

    public yymobile_core$$$DartsFactory$$$proxy() {
        put(IHiidoStatisticCore.class, new HiidoStatisticCoreImpl());
        put(ILivePushCore.class, new LivePushCoreImpl());
        put(ISubscribeCore.class, new SubscribeCoreImpl());
    }

    private void put(Class<?> cls, Object core) {
        map.put(cls, new Darts(true, () -> core));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return map;
    }

    @Override
    public String getDartsFactoryName() {
        return "yymobile_core$$$DartsFactory$$$proxy";
    }

    {
        put(com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore.class,
                new com.yy.mobile.plugin.homepage.core.live.LiveCore.HomepageLiveCoreImpl());
        put(com.yy.mobile.plugin.homeapi.core.IHomeCore.class, new com.yy.mobile.plugin.homeapi.core.HomeCoreImpl());
        put(com.yymobile.core.foundation.ITinyVideoConfigCore.class, new com.yymobile.core.foundation.TinyVideoConfigCoreImpl());
        put(com.yymobile.core.channel.IChannelLinkCore.class, new com.yymobile.core.channel.ChannelLinkCoreImpl());
    }
}
