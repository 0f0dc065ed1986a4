/*
 * Binds five interface classes to single implementation objects so that a DartsFactory consumer
 * can look them up through getDartsMap. The constructor runs init, which fills a HashMap keyed by
 * interface Class, each value a Darts holding a callback that returns the matching implementation.
 * Every implementation sits in its own private static holder class and is created only when its
 * static getter first reads it.
 */
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.common.core.WebViewPopupCoreImpl;
import com.yy.mobile.ui.home.FollowCoreImpl;
import com.yy.mobile.ui.home.IFollowCore;
import com.yy.mobile.ui.profile.PhotoComponentImpl;
import com.yy.mobile.ui.profile.uicore.IPhotoComponent;
import com.yy.mobile.ui.report.ReportCoreImpl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsMethodPluginCoreImpl;
import com.yymobile.core.jscallmethod.IJsMethodPluginCore;
import com.yymobile.core.report.IReportCore;
import com.yymobile.core.webview.popup.IWebViewPopupCore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class pluginunionmain$$$DartsFactory$$$proxy implements DartsFactory {
  /**
   * Filled only by init and keyed by interface class, so a repeated key would replace the earlier
   * binding.
   */
  private Map<Class, Darts> mDartsMap;
  private List<Darts> mDartsList;
  public pluginunionmain$$$DartsFactory$$$proxy() {
    // This call has to happen here, because getDartsMap returns the field directly and would give
    // null without it.
    init();
  }

  @SuppressWarnings("unchecked")
  private void init(){
    mDartsMap = new HashMap<>();

    // Creating the callback constructs no implementation; WebViewPopupCoreImpl is built the first
    // time getImplInstance reaches the static getter.
    Darts dart0 = new Darts(true,new Darts.InnerClass() {
      @Override
      public Object getImplInstance() {
        return pluginunionmain$$$DartsFactory$$$proxy.getWebViewPopupCoreImplInstance();
      }
    });

    mDartsMap.put(IWebViewPopupCore.class, dart0);

    Darts dart1 = new Darts(true,new Darts.InnerClass() {
      @Override
      public Object getImplInstance() {
        return pluginunionmain$$$DartsFactory$$$proxy.getFollowCoreImplInstance();
      }
    });

    mDartsMap.put(IFollowCore.class, dart1);

    Darts dart2 = new Darts(true,new Darts.InnerClass() {
      @Override
      public Object getImplInstance() {
        return pluginunionmain$$$DartsFactory$$$proxy.getPhotoComponentImplInstance();
      }
    });

    mDartsMap.put(IPhotoComponent.class, dart2);

    Darts dart3 = new Darts(true,new Darts.InnerClass() {
      @Override
      public Object getImplInstance() {
        return pluginunionmain$$$DartsFactory$$$proxy.getReportCoreImplInstance();
      }
    });

    mDartsMap.put(IReportCore.class, dart3);

    Darts dart4 = new Darts(true,new Darts.InnerClass() {
      @Override
      public Object getImplInstance() {
        return pluginunionmain$$$DartsFactory$$$proxy.getJsMethodPluginCoreImplInstance();
      }
    });

    mDartsMap.put(IJsMethodPluginCore.class, dart4);
  }

  @SuppressWarnings({"ReturnValue","unchecked"})
  @Override
  public Map<Class, Darts> getDartsMap() {
    // Hands out the field itself rather than a copy, so a caller's changes alter later lookups.
    return mDartsMap;
  }

  @Override
  public String getDartsFactoryName() {
    // Matches this class's simple name.
    return "pluginunionmain$$$DartsFactory$$$proxy";
  }

  /**
   * The first read of the holder's field starts that holder's class initialization; later calls,
   * including those from the Darts callbacks, return the same object.
   */
  public static WebViewPopupCoreImpl getWebViewPopupCoreImplInstance() {
    return WebViewPopupCoreImplDartsInnerInstance.instance;
  }
  public static FollowCoreImpl getFollowCoreImplInstance() {
    return FollowCoreImplDartsInnerInstance.instance;
  }
  public static PhotoComponentImpl getPhotoComponentImplInstance() {
    return PhotoComponentImplDartsInnerInstance.instance;
  }
  public static ReportCoreImpl getReportCoreImplInstance() {
    return ReportCoreImplDartsInnerInstance.instance;
  }
  public static JsMethodPluginCoreImpl getJsMethodPluginCoreImplInstance() {
    return JsMethodPluginCoreImplDartsInnerInstance.instance;
  }

  /**
   * The JVM runs this holder's static initializer at most once; if the constructor throws there,
   * later accesses fail with NoClassDefFoundError.
   */
  private static class WebViewPopupCoreImplDartsInnerInstance{
    private static final WebViewPopupCoreImpl instance = new WebViewPopupCoreImpl();
  }
  private static class FollowCoreImplDartsInnerInstance{
    private static final FollowCoreImpl instance = new FollowCoreImpl();
  }
  private static class PhotoComponentImplDartsInnerInstance{
    private static final PhotoComponentImpl instance = new PhotoComponentImpl();
  }
  private static class ReportCoreImplDartsInnerInstance{
    private static final ReportCoreImpl instance = new ReportCoreImpl();
  }
  private static class JsMethodPluginCoreImplDartsInnerInstance{
    private static final JsMethodPluginCoreImpl instance = new JsMethodPluginCoreImpl();
  }
}
