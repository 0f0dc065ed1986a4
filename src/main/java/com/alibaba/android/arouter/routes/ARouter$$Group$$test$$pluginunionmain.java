/*
 * Registers one provider route, TestLiveService at /test/live/service in the test group, and
 * reports that key through getKeys. Key and path are the same lower-case string here, and getKeys
 * makes a new list on each call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.TestLiveService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$test$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/test/live/service", RouteMeta.build(RouteType.PROVIDER, TestLiveService.class, "/test/live/service", "test", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/test/live/service");

    return list;
  }
}
