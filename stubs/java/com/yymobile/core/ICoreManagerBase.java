// Stand-in for the host's core lookup: answers from what DartsApi.init registered.
package com.yymobile.core;

public class ICoreManagerBase {
    public static <T> T getCore(Class<T> cls) {
        return CoreFactory.getCore(cls);
    }
}
