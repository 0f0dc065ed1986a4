// Stand-in for the host's live-home constants: a live's start time (seconds) as the list shows it.
package com.yy.mobile.plugin.homeapi.ui.home;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LivingClientConstant {
    public static String convertTime(long timeStart) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(new Date(timeStart * 1000));
    }
}
