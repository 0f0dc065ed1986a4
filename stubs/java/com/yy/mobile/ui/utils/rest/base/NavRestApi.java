// Stand-in for the host's navigation uri handler, run with the activity and the uri (INavParam).
package com.yy.mobile.ui.utils.rest.base;

public abstract class NavRestApi implements IRestApiEx {
    private Object param;

    @Override
    public void setParam(Object param) {
        this.param = param;
    }

    public Object getParam() {
        return param;
    }
}
