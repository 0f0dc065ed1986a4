/*
 * Registers two provider routes of the entrance group into the map the router passes in, one for
 * each service class imported, and lists the same two keys through getKeys. loadInto only puts
 * entries, so a key already in the map is overwritten.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.EntranceRedirectProvider;
import com.yy.mobile.router.service.FragmentRouteService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Entrance$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Entrance/Fragment", RouteMeta.build(RouteType.PROVIDER, FragmentRouteService.class, "/entrance/fragment", "entrance", null, -1, Integer.MIN_VALUE,"undefined"));
    atlas.put("/Entrance/Redirect", RouteMeta.build(RouteType.PROVIDER, EntranceRedirectProvider.class, "/entrance/redirect", "entrance", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    // Built anew on each call, holding the keys in the order loadInto puts their routes.
    List list = new ArrayList();

    list.add("/Entrance/Fragment");

    list.add("/Entrance/Redirect");

    return list;
  }
}
