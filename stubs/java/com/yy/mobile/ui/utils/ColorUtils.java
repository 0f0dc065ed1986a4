// Stand-in for the host's colour helper.
package com.yy.mobile.ui.utils;

public class ColorUtils {
    /** Whether the text is a colour Color.parseColor reads: #RRGGBB or #AARRGGBB. */
    public static boolean isRGB(String color) {
        return color != null && color.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }
}
