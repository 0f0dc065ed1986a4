// Stand-in for the host's logger: writes to android.util.Log; a message with arguments is a format.
package com.yy.mobile.util.log;

import android.util.Log;

public class MLog {
    private static String text(String format, Object... args) {
        return args.length == 0 ? format : String.format(format, args);
    }

    private static Throwable thrown(Object... args) {
        return args.length > 0 && args[args.length - 1] instanceof Throwable ? (Throwable) args[args.length - 1] : null;
    }

    public static boolean isLogLevelAboveDebug() {
        return Log.isLoggable("MLog", Log.DEBUG);
    }

    public static void verbose(Object tag, String format, Object... args) {
        Log.v(String.valueOf(tag), text(format, args));
    }

    public static void debug(Object tag, String format, Object... args) {
        Log.d(String.valueOf(tag), text(format, args));
    }

    public static void info(Object tag, String format, Object... args) {
        Log.i(String.valueOf(tag), text(format, args));
    }

    public static void warn(Object tag, String format, Object... args) {
        Log.w(String.valueOf(tag), text(format, args));
    }

    public static void error(Object tag, String format, Object... args) {
        Log.e(String.valueOf(tag), text(format, args), thrown(args));
    }
}
