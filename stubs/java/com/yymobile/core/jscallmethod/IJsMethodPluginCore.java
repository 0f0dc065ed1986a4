// Stand-in for the host's JS-method plug-in core interface, which this plug-in implements.
package com.yymobile.core.jscallmethod;

public interface IJsMethodPluginCore {
}
