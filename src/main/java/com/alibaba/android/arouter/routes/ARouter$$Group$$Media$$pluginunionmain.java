/*
 * Registers the one route of the media group, for PictureTakerActivity, and lists its key through
 * getKeys. Unlike the provider groups it uses RouteType.ACTIVITY, so the entry points at an
 * activity class rather than a provider.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$Media$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Media/TakePhoto", RouteMeta.build(RouteType.ACTIVITY, PictureTakerActivity.class, "/media/takephoto", "media", null, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/Media/TakePhoto");

    return list;
  }
}
