// Stand-in for the host's mainapi Darts factory: registers the stand-in cores of the host's main API.
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.plugin.homeapi.core.HomeCoreImpl;
import com.yy.mobile.plugin.homeapi.core.IHomeCore;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.HomepageLiveCoreImpl;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;

import java.util.HashMap;
import java.util.Map;

public final class mainapi$$$DartsFactory$$$proxy implements DartsFactory {
    private final Map<Class, Darts> map = new HashMap<>();

    public mainapi$$$DartsFactory$$$proxy() {
        put(IHomepageLiveCore.class, new HomepageLiveCoreImpl());
        put(IHomeCore.class, new HomeCoreImpl());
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
        return "mainapi$$$DartsFactory$$$proxy";
    }
}
