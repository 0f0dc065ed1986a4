// Stand-in for the host's interface of a JS handler that holds resources until its page goes.
package com.yy.mobile.js;

public interface JsLifecycleProvider {
    void release();
}
