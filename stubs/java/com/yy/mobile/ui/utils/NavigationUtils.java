// Stand-in for the host's navigation: the host screens the plug-in opens are started as plain
// intents whose action names the screen.
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.io.Serializable;
import java.util.HashMap;

public class NavigationUtils {
    public static final String HOST_SCREEN = "com.yy.mobile.host.";

    static void startHostScreen(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void toLogin(Context context, boolean showBack, boolean isKicked) {
        startHostScreen(context, new Intent(HOST_SCREEN + "Login").putExtra("showBack", showBack).putExtra("isKicked", isKicked));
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
        startHostScreen(context, new Intent().setClassName(context, "com.yy.mobile.ui.home.navto.PreviewActivity").putExtra("expand_id", exp));
    }

    /** The plug-in's own sub-navigation page. */
    public static void toSubNavActivity(Context context, int tabId, LiveNavInfo navInfo, SubLiveNavItem subNavInfo) {
        startHostScreen(context, new Intent().setClassName(context, "com.yy.mobile.ui.home.LivingSubNavActivity")
                .putExtra("sub_nav_tab_id", tabId).putExtra("living_nav_info", navInfo).putExtra("sub_nav_info", subNavInfo));
    }

    /** Starts the screen with a slide-in transition. */
    public static void slideStartActivity(Context context, Intent intent) {
        startHostScreen(context, intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            startHostScreen(context, intent);
        }
    }

    /** Opens the url in the system browser. */
    public static void navToBrower(Context context, String url) {
        startHostScreen(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The host's uri router: a registered handler of the uri, else the router screen with the uri as data. */
    public static void navTo(Activity context, String uriString) {
        navTo(context, Uri.parse(uriString), null);
    }

    public static void navTo(Activity context, Uri uri) {
        navTo(context, uri, null);
    }

    public static void navTo(Activity context, String uriString, Object others) {
        navTo(context, Uri.parse(uriString), others);
    }

    public static void navTo(Activity context, Uri uri, Object others) {
        if (com.yy.mobile.ui.utils.rest.base.UriRouter.navTo(context, uri)) {
            return;
        }
        Intent intent = new Intent(HOST_SCREEN + "UriRouter", uri);
        if (others instanceof Serializable) {
            intent.putExtra("others", (Serializable) others);
        }
        startHostScreen(context, intent);
    }

    public static void toJSSupportedWebView(Context context, String url, String title) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url).putExtra("title", title));
    }

    public static void toJSSupportedWebView(Context context, String url, boolean disableRefresh, boolean autoFinish) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url)
                .putExtra("disableRefresh", disableRefresh).putExtra("autoFinish", autoFinish));
    }

    public static void toJSSupportedWebView(Context context, String url, String title, boolean disableRefresh, boolean autoFinish) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url).putExtra("title", title)
                .putExtra("disableRefresh", disableRefresh).putExtra("autoFinish", autoFinish));
    }

    public static void toJSSupportedWebView(Context context, String url, String title, boolean isForceUseTitle,
                                            boolean disableRefresh, boolean autoFinish) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url).putExtra("title", title)
                .putExtra("isForceUseTitle", isForceUseTitle).putExtra("disableRefresh", disableRefresh)
                .putExtra("autoFinish", autoFinish));
    }

    public static void toJSSupportedWebView(Context context, String url, int feature, boolean disableRefresh, boolean autoFinish) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url).putExtra("feature", feature)
                .putExtra("disableRefresh", disableRefresh).putExtra("autoFinish", autoFinish));
    }

    public static void toJSSupportedWebView(Context context, String url, int feature, boolean disableRefresh, boolean autoFinish,
                                            String pageBackStyle) {
        startHostScreen(context, new Intent(HOST_SCREEN + "WebView").putExtra("url", url).putExtra("feature", feature)
                .putExtra("disableRefresh", disableRefresh).putExtra("autoFinish", autoFinish)
                .putExtra("pageBackStyle", pageBackStyle));
    }

    public static void toBindPhoneNumberNewActivity(Activity activity) {
        startHostScreen(activity, new Intent(HOST_SCREEN + "BindPhoneNumber"));
    }

    public static void toSignInfoActivity(Activity activity) {
        startHostScreen(activity, new Intent(HOST_SCREEN + "SignInfo"));
    }

    public static void toPersonPage(Context context, long uid, int tabId) {
        startHostScreen(context, new Intent(HOST_SCREEN + "PersonPage").putExtra("uid", uid).putExtra("tabId", tabId));
    }

    public static void toLianMaiFailed(Activity activity) {
        startHostScreen(activity, new Intent(HOST_SCREEN + "LianMaiFailed"));
    }

    public static void toPlayPreviewVideo(Activity activity, String videoUrl) {
        startHostScreen(activity, new Intent(HOST_SCREEN + "PlayPreviewVideo").putExtra("videoUrl", videoUrl));
    }

    public static void toShortVideoDisplayActivity(Context context, long resId, String videoUrl, float dpi, String snapshotUrl,
                                                   HashMap<String, Object> extend) {
        startHostScreen(context, new Intent(HOST_SCREEN + "ShortVideoDisplay").putExtra("resId", resId)
                .putExtra("videoUrl", videoUrl).putExtra("dpi", dpi).putExtra("snapshotUrl", snapshotUrl)
                .putExtra("extend", extend));
    }

    public static void toProfile(Context context, long uid, int userType) {
        startHostScreen(context, new Intent(HOST_SCREEN + "Profile").putExtra("uid", uid).putExtra("userType", userType));
    }

    public static void toFeedBack(String url, Context context) {
        toFeedBack(context, url);
    }

    public static void toCameraPerviewActivity(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "CameraPerview"));
    }

    public static void toCameraPerviewActivity(Context context, String startSampleTime, String stopSampleTime) {
        startHostScreen(context, new Intent(HOST_SCREEN + "CameraPerview").putExtra("startSampleTime", startSampleTime)
                .putExtra("stopSampleTime", stopSampleTime));
    }

    public static void toMeVideo(Context context, String fromPath) {
        startHostScreen(context, new Intent(HOST_SCREEN + "MeVideo").putExtra("fromPath", fromPath));
    }

    public static void toMyMessage(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "MyMessage"));
    }

    public static void toBlackListSettingActivity(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "BlackListSetting"));
    }

    public static void toPrivacySetting(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "PrivacySetting"));
    }

    public static void toTxCertificate(Context context, String certificate) {
        startHostScreen(context, new Intent(HOST_SCREEN + "TxCertificate").putExtra("certificate", certificate));
    }

    public static void toPayOneOrder(Context context, String orderId) {
        startHostScreen(context, new Intent(HOST_SCREEN + "PayOneOrder").putExtra("orderId", orderId));
    }

    public static void toShortCutPay(Context context, String payInfo) {
        startHostScreen(context, new Intent(HOST_SCREEN + "ShortCutPay").putExtra("payInfo", payInfo));
    }

    public static void toExchangeRedDiamond(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "ExchangeRedDiamond"));
    }

    /** The plug-in's own topic list page. */
    public static void toLivingTopicListPage(Context context) {
        startHostScreen(context, new Intent().setClassName(context, "com.yy.mobile.ui.home.navto.TopicListActivity"));
    }

    /** The plug-in's own label page. */
    public static void toLivingLabelPage(Context context, String label, String from) {
        startHostScreen(context, new Intent().setClassName(context, "com.yy.mobile.ui.home.label.LivingLabelPageActivity")
                .putExtra("live_tab_label", label).putExtra("live_tab_from", from));
    }

    public static void toLivingMorePageFrom(Context context, String name, LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId) {
        startHostScreen(context, new Intent(HOST_SCREEN + "LivingMore").putExtra("name", name)
                .putExtra("liveNavInfo", navInfo).putExtra("subLiveNavInfo", subNavInfo).putExtra("moduleId", moduleId));
    }

    public static void toMobileLiveCameraPerviewViaMain(Context context) {
        startHostScreen(context, new Intent(HOST_SCREEN + "CameraPerview"));
    }
}
