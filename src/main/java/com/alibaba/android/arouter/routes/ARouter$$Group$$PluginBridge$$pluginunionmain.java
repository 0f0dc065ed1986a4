/*
 * Registers the pluginbridge group's single provider route, PluginBridgeActionService at
 * /PluginBridge/Entry, and returns that key from getKeys. Both methods hard-code the key, so
 * renaming it means editing both, or getKeys will list a route loadInto never adds.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.PluginBridgeActionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PluginBridge$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/PluginBridge/Entry", RouteMeta.build(RouteType.PROVIDER, PluginBridgeActionService.class, "/pluginbridge/entry", "pluginbridge", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/PluginBridge/Entry");

    return list;
  }
}
