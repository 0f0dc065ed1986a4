// Stand-in for the host's host-wide state: its main activity class.
package com.yy.mobile.model.store;

import android.app.Activity;

public class HostState {
    private final Class<? extends Activity> mainActivityClass;

    HostState(Class<? extends Activity> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    public Class<? extends Activity> getMainActivityClass() {
        return mainActivityClass;
    }
}
