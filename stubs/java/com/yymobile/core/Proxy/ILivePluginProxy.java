// Stand-in for the host's bridge to the live plug-in, which is not loaded here, so no instance is registered.
package com.yymobile.core.Proxy;

public interface ILivePluginProxy {
    String object2string(String cmd);
}
