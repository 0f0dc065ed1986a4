// Stand-in for the host plug-in framework's entry point of a plug-in.
package com.yy.android.small.pluginbase;

public interface IPluginEntryPoint {
    void initialize(IPluginManager manager);

    void terminate(IPluginManager manager);
}
