// Stand-in for the host's JS call parameter of a web page in another process: its delegate runs
// a call with that page's activity.
package com.yy.mobile.js;

import android.content.Context;

public class BaseCrossProcessApiParam extends JsApiParam {
    public interface JsMethodDelegate {
        void executeJsMethod(ExecuteJsMethod method);
    }

    private final JsMethodDelegate delegate;

    public BaseCrossProcessApiParam(Context context, JsMethodDelegate delegate) {
        super(context);
        this.delegate = delegate;
    }

    public JsMethodDelegate getJsMethodDelegate() {
        return delegate;
    }
}
