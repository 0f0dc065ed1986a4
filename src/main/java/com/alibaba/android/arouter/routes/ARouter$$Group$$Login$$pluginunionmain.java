/*
 * Puts one provider route, LoginService under the login group, into the router's map and reports
 * its key through getKeys. Both methods hard-code the same key and must stay in step.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.login.LoginService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Login$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals while the path passed to RouteMeta is all lower case, so the two
    // strings differ.
    atlas.put("/Login/Main", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/login/main", "login", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/Login/Main");

    return list;
  }
}
