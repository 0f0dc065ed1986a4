// Stand-in for the host's list of uri handlers that a module hands to the uri router.
package com.yy.mobile.ui.utils.rest.base;

import java.util.List;

public interface IRestApiList {
    List<IRestApiEx> getList();
}
