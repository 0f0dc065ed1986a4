// Stand-in for the host plug-in framework's manager handed to a plug-in's entry point.
package com.yy.android.small.pluginbase;

public interface IPluginManager {
}
