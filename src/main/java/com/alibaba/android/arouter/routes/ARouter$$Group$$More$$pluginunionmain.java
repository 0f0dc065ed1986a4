/*
 * Registers one provider route, RedPacketService in the more group, under the key
 * /More/RedPacketHome. loadInto writes into the caller's map with put, so calling it twice just
 * replaces the entry; getKeys builds a new one-key list on each call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.RedPacketService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$More$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/More/RedPacketHome", RouteMeta.build(RouteType.PROVIDER, RedPacketService.class, "/more/redpackethome", "more", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/More/RedPacketHome");

    return list;
  }
}
