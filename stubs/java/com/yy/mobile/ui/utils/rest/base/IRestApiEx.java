// Stand-in for the host's uri handler: the authority and path (segments, "*" for any) it handles.
package com.yy.mobile.ui.utils.rest.base;

public interface IRestApiEx {
    String getAuthority();

    String getPath();

    void setParam(Object param);

    void run();
}
