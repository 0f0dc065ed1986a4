// Stand-in for the host's navigation: the host screens the plug-in opens are started as plain
// intents whose action names the screen.
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.content.Intent;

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
}
