// Stand-in for the host's ARouter fork: field injection through the generated $$ARouter$$Autowired
// classes, and navigation by path to the host's screens, started as plain intents.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.log.MLog;

public class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    public static void init(Application application) {
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        try {
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            MLog.debug("ARouter", "nothing to inject into %s", target.getClass().getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addPluginRouteMap(IPluginInitalizer initalizer) {
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath());
    }

    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    /**
     * No route of the host is loaded here: a path is the host screen it names, started as a plain
     * intent with the path and the postcard's extras (from the application context when none is given).
     */
    public Object navigation(Context context, Postcard postcard) {
        Context current = context == null ? BasicConfig.getInstance().getAppContext() : context;
        Intent intent = new Intent(NavigationUtils.HOST_SCREEN + "Route").putExtra("path", postcard.getPath())
                .putExtras(postcard.getExtras());
        if (!(current instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        current.startActivity(intent);
        return null;
    }
}
