// Stand-in for the host's navigation: the host screens the plug-in opens are started as plain
// intents whose action names the screen.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class NavigationUtils {
    public static final String HOST_SCREEN = "com.yy.mobile.host.";

    static void startHostScreen(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toLogin(Context context, boolean fromMain, boolean forResult) {
        startHostScreen(context, new Intent(HOST_SCREEN + "Login").putExtra("fromMain", fromMain));
    }

    public static void toLoginFrom(Context context, String from) {
        startHostScreen(context, new Intent(HOST_SCREEN + "Login").putExtra("from", from));
    }

    public static void toShortVideoRecordActivity(android.app.Activity activity, int from) {
        startHostScreen(activity, new Intent(HOST_SCREEN + "ShortVideoRecord").putExtra("from", from));
    }

    public static void toFeedBack(Context context, String url) {
        startHostScreen(context, new Intent(HOST_SCREEN + "FeedBack").putExtra("url", url));
    }

    public static void toAppMarket(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "AppMarket"));
    }

    public static void toPersonPage(Context context, long uid) {
        startHostScreen(context, new Intent(HOST_SCREEN + "PersonPage").putExtra("uid", uid));
    }

    public static void toJSSupportedWebView(Context context, String url) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url));
    }

    public static void toJSSupportedWebViewFullScreen(Context context, String url) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url).putExtra("fullScreen", true));
    }

    public static void toJSSupportedWebViewByApplication(Context context, String url) {
        toJSSupportedWebView(context, url);
    }

    public static void toLivingMorePage(Context context, String name, LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId) {
        startHostScreen(context, new Intent(HOST_SCREEN + "LivingMore").putExtra("name", name)
                .putExtra("liveNavInfo", navInfo).putExtra("subLiveNavInfo", subNavInfo).putExtra("moduleId", moduleId));
    }

    /** The plug-in's own preview page. */
    public static void toLivingPerviewPage(Context context, int exp) {
        startHostScreen(context, new Intent().setClassName(context, "com.yy.mobile.ui.home.navto.PreviewActivity").putExtra("exp", exp));
    }

    /** The plug-in's own sub-navigation page. */
    public static void toSubNavActivity(Context context, int tabId, LiveNavInfo navInfo, SubLiveNavItem subNavInfo) {
        startHostScreen(context, new Intent().setClassName(context, "com.yy.mobile.ui.home.LivingSubNavActivity")
                .putExtra("sub_nav_tab_id", tabId).putExtra("living_nav_info", navInfo).putExtra("sub_nav_info", subNavInfo));
    }

    public static void toBlackListSettingActivity(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "BlackListSetting"));
    }

    public static void toPrivacySetting(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "PrivacySetting"));
    }
}
