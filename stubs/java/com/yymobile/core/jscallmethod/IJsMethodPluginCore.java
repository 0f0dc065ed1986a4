// Stand-in for the host's JS-method plug-in core interface, which this plug-in implements.
package com.yymobile.core.jscallmethod;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface IJsMethodPluginCore {
    boolean enableShakeService(boolean enable, IApiModule.IJSCallback callback);

    boolean switchShakeService(boolean open);
}
