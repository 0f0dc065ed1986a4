// Stand-in for the host's plug-in framework: an action is started in whichever plug-in handles it;
// no other plug-in is loaded here, so the action is only logged.
package com.yy.android.small;

import android.content.Context;
import android.content.Intent;

import com.yy.mobile.util.log.MLog;

public class Small {
    public static void startAction(Intent intent, Context context) {
        MLog.info("Small", "no plug-in handles %s", intent.getAction());
    }
}
