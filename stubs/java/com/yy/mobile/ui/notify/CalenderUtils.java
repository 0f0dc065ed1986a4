// Stand-in for the host's calendar reminders; the device calendar is not rebuilt: the reminders
// are kept in memory by title.
package com.yy.mobile.ui.notify;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class CalenderUtils {
    public static final Map<String, Long> EVENTS = new LinkedHashMap<>();

    public static void addCalendarEvent(Context context, String title, String url, long timeStart) {
        EVENTS.put(title, timeStart);
    }

    public static void deleteCalendarEvent(Context context, String title) {
        EVENTS.remove(title);
    }
}
