// Stand-in for the tiny-video plug-in, which is not rebuilt: its route tables, which the host hands
// to the router when it loads the plug-in, and its music and square pages as plain pager pages.
package com.yy.mobile.plugin.tinyvideo;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class TinyVideoPlugin implements IPluginInitalizer {
    @Override
    public IRouteRoot getRouteRoot() {
        return groups -> groups.computeIfAbsent("TinyVideo", group -> new ArrayList<>()).add(Group.class);
    }

    @Override
    public IProviderGroup getProviderGroup() {
        return providers -> {
        };
    }

    /** The "TinyVideo" route group. */
    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/TinyVideo/Music", RouteMeta.build(RouteType.FRAGMENT, MusicFragment.class, "/tinyvideo/music", "tinyvideo", null, -1, Integer.MIN_VALUE, "undefined"));
            atlas.put("/TinyVideo/Square", RouteMeta.build(RouteType.FRAGMENT, SquareFragment.class, "/tinyvideo/square", "tinyvideo", null, -1, Integer.MIN_VALUE, "undefined"));
        }

        @Override
        public List getKeys() {
            return Arrays.asList("/TinyVideo/Music", "/TinyVideo/Square");
        }
    }

    /** "/TinyVideo/Music": the music videos page. */
    public static class MusicFragment extends PagerFragment {
    }

    /** "/TinyVideo/Square": the short videos square. */
    public static class SquareFragment extends PagerFragment {
    }
}
