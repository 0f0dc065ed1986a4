// Stand-in for the host's mainapi Darts factory: registers the stand-in cores of the host's main API.
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;

import java.util.HashMap;
import java.util.Map;

public final class mainapi$$$DartsFactory$$$proxy implements DartsFactory {
    private final Map<Class, Darts> map = new HashMap<>();

    @Override
    public Map<Class, Darts> getDartsMap() {
        return map;
    }

    @Override
    public String getDartsFactoryName() {
        return "mainapi$$$DartsFactory$$$proxy";
    }
}
