/*
 * Implements the NavigationUtilApi bridge, mostly by forwarding each call unchanged to the
 * matching NavigationUtils static method. The exceptions build or adjust the navigation
 * themselves. toPurePlayVideo routes through ARouter, and the toMain variants build intents for
 * the host's main activity class, read from HostStore. toBindPhoneNumberActivity also records a
 * flag on the live plugin core.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;

import java.util.HashMap;

/**
 * <p>
 * 功能描述：<br/>
 * 1.重新封装NavigatinUtils的功能，隐藏对NavigatinUtils的直接引用<br/>
 */
@SuppressLint("AwfulNavigation")
public class NavigationUtilApiImpl extends NavigationUtilApi {

    private static final String TAG = "NavigationUtilApiImpl";

    /**
     * Forwards to NavigationUtils; the toMainTab overloads below start their intents through this
     * method.
     */
    public void slideStartActivity(Context context, Intent intent) {
        NavigationUtils.slideStartActivity(context, intent);
    }

    public void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        NavigationUtils.slideStartActivityForResult(context, intent, requestCode);
    }

    public void navToBrower(Context context, String url) {
        NavigationUtils.navToBrower(context, url);
    }

    /**
     * The four navTo overloads accept a string or parsed Uri, with or without an extra object, and
     * pass all arguments through unchanged.
     */
    public void navTo(Activity context, String uriString) {
        NavigationUtils.navTo(context, uriString);
    }

    public void navTo(Activity context, Uri uri) {
        NavigationUtils.navTo(context, uri);
    }

    public void navTo(Activity context, String uriString, Object others) {
        NavigationUtils.navTo(context, uriString, others);
    }

    public void navTo(Activity context, Uri uri, Object others) {
        NavigationUtils.navTo(context, uri, others);
    }

    @Override
    public void toJSSupportedWebView(Activity context, String url) {
        NavigationUtils.toJSSupportedWebView(context, url);
    }

    public void toJSSupportedWebView(Activity context, String url, String title) {
        NavigationUtils.toJSSupportedWebView(context, url, title);
    }

    public void toJSSupportedWebView(Activity context, String url, boolean disableRefresh, boolean autoFinish) {
        NavigationUtils.toJSSupportedWebView(context, url, disableRefresh, autoFinish);
    }

    /**
     * The title-taking overloads differ only in which flags they forward; isForceUseTitle is
     * passed only by the next overload.
     */
    public void toJSSupportedWebView(Activity context, String url, String title, boolean disableRefresh,
        boolean autoFinish) {
        NavigationUtils.toJSSupportedWebView(context, url, title, disableRefresh, autoFinish);
    }

    public void toJSSupportedWebView(Activity context, String url, String title, boolean isForceUseTitle,
                                     boolean disableRefresh, boolean autoFinish) {
        NavigationUtils.toJSSupportedWebView(context, url, title, isForceUseTitle, disableRefresh, autoFinish);
    }

    /**
     * The feature value is an int passed through as-is; the next overload adds pageBackStyle.
     */
    public void toJSSupportedWebView(Activity context, String url, int feature, boolean disableRefresh,
        boolean autoFinish) {
        NavigationUtils.toJSSupportedWebView(context, url, feature, disableRefresh, autoFinish);
    }

    public void toJSSupportedWebView(Activity context, String url, int feature, boolean disableRefresh,
        boolean autoFinish, String pageBackStyle) {
        NavigationUtils.toJSSupportedWebView(context, url, feature, disableRefresh, autoFinish, pageBackStyle);
    }

    /**
     * Opens the new bind-phone screen regardless of isFeedBack. The flag is then stored on
     * ILivePluginCore only when that core is present, otherwise it is dropped.
     */
    public void toBindPhoneNumberActivity(Activity activity, boolean isFeedBack) {
        NavigationUtils.toBindPhoneNumberNewActivity(activity);
        if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
            ICoreManagerBase.getCore(ILivePluginCore.class).setFromFeedBack(isFeedBack);
        }
    }

    public void toLoginFrom(Context context, String tag) {
        NavigationUtils.toLoginFrom(context, tag);
    }

    public void toSignDetail(Activity context) {
        NavigationUtils.toSignInfoActivity(context);
    }

    /**
     * Both anchor overloads open the person page; the second also passes the tab to select.
     */
    public void toAnchorInfo(Context context, long anchorId) {
        NavigationUtils.toPersonPage(context, anchorId);
    }

    public void toAnchorInfo(Context context, long anchorId, int tabId) {
        NavigationUtils.toPersonPage(context, anchorId, tabId);
    }

    /**
     * Always passes -100 as the second argument, so callers cannot choose that value.
     */
    public void toLivingPerviewPage(Activity context) {
        NavigationUtils.toLivingPerviewPage(context, -100);
    }

    public void toLianMaiFailed(Activity context) {
        NavigationUtils.toLianMaiFailed(context);
    }

    public void toLogin(Context context, boolean showBack, boolean isKicked) {
        NavigationUtils.toLogin(context, showBack, isKicked);
    }

    public void toPlayPreviewVideo(Activity activity, String videoUrl) {
        NavigationUtils.toPlayPreviewVideo(activity, videoUrl);
    }

    /**
     * Deprecated. It bypasses NavigationUtils and builds the "/Moment/VideoPlay" route directly,
     * passing the URL under the key "moment_video_url".
     */
    @Deprecated
    public void toPurePlayVideo(Activity activity, String videoUrl) {
        ARouter.getInstance()
                .build("/Moment/VideoPlay")
                .withString("moment_video_url", videoUrl)
                .navigation(activity);
    }

    /**
     * All six arguments, including the extend map, are forwarded unchanged.
     */
    public void toShortVideoDisplayActivity(Context context, long resId, String videoUrl, float dpi, String snapshotUrl,
                                            HashMap<String, Object> extend) {
        NavigationUtils.toShortVideoDisplayActivity(context, resId, videoUrl, dpi, snapshotUrl, extend);
    }


    public void toProfile(Context context, long uid, int userType) {
        NavigationUtils.toProfile(context, uid, userType);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing main activity, removing the activities above it
     * instead of stacking a new copy. Starts directly rather than through slideStartActivity; the
     * transition animation is cleared only when the context is an Activity.
     */
    @Override
    public void toMain(Context context) {
        Intent intent = new Intent(context, HostStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * Same flags as toMain, plus a tab id under the extra "MAIN_TAB_ID"; it is started through
     * slideStartActivity instead of context.startActivity.
     */
    @Override
    public void toMainTab(Context context, String tabId) {
        Intent intent = new Intent(context, HostStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_TAB_ID", tabId);
        slideStartActivity(context, intent);
    }

    /**
     * Integer variant that selects the tab by position under the separate extra "MAIN_TAB_INDEX",
     * so the receiver can tell the two forms apart.
     */
    @Override
    public void toMainTab(Context context, int index) {
        Intent intent = new Intent(context, HostStore.INSTANCE.getState().getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MAIN_TAB_INDEX", index);
        slideStartActivity(context, intent);
    }

    /**
     * NavigationUtils takes the URL first here, so the arguments are passed in swapped order.
     */
    public void toFeedBack(Context context, String url) {
        NavigationUtils.toFeedBack(url, context);
    }

    @Override
    public void toCameraPerviewActivity(Context context) {
        NavigationUtils.toCameraPerviewActivity(context);
    }

    @Override
    public void toCameraPerviewActivity(Context context, String startSampleTime, String stopSampleTime) {
        NavigationUtils.toCameraPerviewActivity(context, startSampleTime, stopSampleTime);
    }

    /**
     * The fromPath value is passed through unchanged.
     */
    public void toMeVideo(Context context, String fromPath) {
        NavigationUtils.toMeVideo(context, fromPath);
    }

    /**
     * Opens the message screen through NavigationUtils, with only the context.
     */
    public void toMyMessage(Context context) {
        NavigationUtils.toMyMessage(context);
    }
}
