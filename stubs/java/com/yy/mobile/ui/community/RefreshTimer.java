// Stand-in for the host's community refresh timer: whether the main activity is in front.
package com.yy.mobile.ui.community;

public class RefreshTimer {
    private static boolean mainActivityActive;

    public static void saveMainActivityStatus(boolean active) {
        mainActivityActive = active;
    }
}
