// Stand-in for the host's core lookup: answers from what DartsApi.init registered.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;

public class CoreFactory {
    public static <T> T getCore(Class<T> cls) {
        return DartsApi.getDartsNullable(cls);
    }
}
