// Stand-in for the host's core lookup: answers from what DartsApi.init registered.
package com.yymobile.core;

import com.yymobile.core.ent.EntServer;
import com.yymobile.core.ent.IEntCore;

public class ICoreManagerBase {
    public static <T> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }

    /** The ent core: each message goes to the stand-in server. */
    public static IEntCore getEntCore() {
        return EntServer::send;
    }
}
