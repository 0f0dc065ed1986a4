/*
 * Registers the settings activity route of the personalcenter group, the only route among these
 * groups that declares a parameter, and lists its key through getKeys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.yy.mobile.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ARouter$$Group$$PersonalCenter$$pluginunionmain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass made anew on each call; it holds one
    // parameter, from_float_tip, with type code 0.
    atlas.put("/PersonalCenter/Setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/personalcenter/setting", "personalcenter", new HashMap<String, Integer>(){{put("from_float_tip", 0); }}, -1, Integer.MIN_VALUE,"undefined"));
  }

  @Override
  public List getKeys() {
    List list = new ArrayList();

    list.add("/PersonalCenter/Setting");

    return list;
  }
}
