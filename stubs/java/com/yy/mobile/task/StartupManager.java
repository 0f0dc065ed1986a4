// Stand-in for the host's startup-task manager; the host's startup tasks are not part of this project.
package com.yy.mobile.task;

public class StartupManager {
    public static final boolean DEBUG = false;
    private static final long CREATED = android.os.SystemClock.elapsedRealtime();

    private static final StartupManager INSTANCE = new StartupManager();

    public static StartupManager instance() {
        return INSTANCE;
    }

    public void start() {
    }

    public static long getStartupComsumeTime() {
        return android.os.SystemClock.elapsedRealtime() - CREATED;
    }
}
