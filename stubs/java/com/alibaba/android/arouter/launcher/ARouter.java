// Stand-in for the host's ARouter fork: a plug-in's route tables handed over at its start, field
// injection through the generated $$ARouter$$Autowired classes, providers by type and by path, and
// navigation by path as ARouter does it: the path-replace service first, then the route: a new
// fragment, a started activity with the extras, or a provider (a business service is handed the
// postcard); a path no route serves goes to the degrade service.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

public class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    /**
     * This stub's init does nothing, while ARouter's init loads the generated route tables; here
     * routes come only from addPluginRouteMap.
     */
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
        if (initalizer != null) {
            LogisticsCenter.load(initalizer);
        }
    }

    /**
     * This stub does not check the path, unlike ARouter, whose build throws when the path is
     * empty.
     */
    public Postcard build(String path) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        return new Postcard(replace == null ? path : replace.forString(path));
    }

    public Postcard build(Uri uri) {
        PathReplaceService replace = navigation(PathReplaceService.class);
        Uri replaced = replace == null ? uri : replace.forUri(uri);
        return new Postcard(replaced.getPath(), replaced);
    }

    /** The provider registered for the service's interface, made and initialised once. */
    public <T> T navigation(Class<? extends T> service) {
        Postcard postcard = LogisticsCenter.providerPostcard(service.getName());
        return postcard == null ? null : service.cast(provider(postcard.getRoute()));
    }

    /**
     * This stub runs no interceptors, unlike ARouter, which passes each postcard not on the green
     * channel through its interceptor service before starting an activity.
     */
    public Object navigation(Context context, Postcard postcard) {
        Context current = context == null ? BasicConfig.getInstance().getAppContext() : context;
        if (!LogisticsCenter.completion(postcard)) {
            DegradeService degrade = navigation(DegradeService.class);
            if (degrade != null) {
                degrade.onLost(current, postcard);
            } else {
                MLog.warn("ARouter", "no route to %s", postcard.getPath());
            }
            return null;
        }
        switch (postcard.getRoute().getType()) {
            case FRAGMENT:
                try {
                    Fragment fragment = (Fragment) postcard.getDestination().getDeclaredConstructor().newInstance();
                    fragment.setArguments(postcard.getExtras());
                    return fragment;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(postcard.getPath(), e);
                }
            case ACTIVITY:
                Intent intent = new Intent(current, postcard.getDestination()).putExtras(postcard.getExtras());
                if (!(current instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                current.startActivity(intent);
                return null;
            default:
                IProvider provider = provider(postcard.getRoute());
                return provider instanceof BusinessService ? ((BusinessService) provider).navigation(current, postcard) : provider;
        }
    }

    private synchronized IProvider provider(RouteMeta route) {
        IProvider provider = providers.get(route.getDestination());
        if (provider == null) {
            try {
                provider = (IProvider) route.getDestination().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(route.getDestination().getName(), e);
            }
            provider.init(BasicConfig.getInstance().getAppContext());
            providers.put(route.getDestination(), provider);
        }
        return provider;
    }
}
