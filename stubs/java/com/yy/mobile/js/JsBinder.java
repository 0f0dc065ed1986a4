// Stand-in for the host's JS module binder: dispatches a web page's call by method name.
package com.yy.mobile.js;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface JsBinder {
    void inject();

    String invoke(String methodName, String parameter, IApiModule.IJSCallback callback, JsApiParam jsApiParam);

    void release();

    boolean contains(String methodName);

    String getModuleName();
}
