/*
 * Registers three provider routes in the arouter group, for the degrade, path-replace and
 * serialization service classes, and lists their keys through getKeys in the same order loadInto
 * puts them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.router.service.GlobalDegradeService;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.router.service.PathReplaceServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$arouter$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/arouter/service/degrade", RouteMeta.build(RouteType.PROVIDER, GlobalDegradeService.class, "/arouter/service/degrade", "arouter", null, -1, Integer.MIN_VALUE,"undefined"));
    // This key keeps pathReplace in mixed case while the path given to RouteMeta is all lower
    // case; the other two keys match their paths exactly.
    atlas.put("/arouter/service/pathReplace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/arouter/service/pathreplace", "arouter", null, -1, Integer.MIN_VALUE,"undefined"));
    atlas.put("/arouter/service/serialization", RouteMeta.build(RouteType.PROVIDER, GsonSerializationService.class, "/arouter/service/serialization", "arouter", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/arouter/service/degrade");

    list.add("/arouter/service/pathReplace");

    list.add("/arouter/service/serialization");

    return list;
  }
}
