// Stand-in for the host's store of host-wide state; the host names its main activity at start.
package com.yy.mobile.model.store;

import android.app.Activity;

public class HostStore {
    public static final HostStore INSTANCE = new HostStore();

    private volatile HostState state = new HostState(null);

    private HostStore() {
    }

    public HostState getState() {
        return state;
    }

    /** Called by the host at start with its main activity. */
    public void setMainActivityClass(Class<? extends Activity> mainActivityClass) {
        state = new HostState(mainActivityClass);
    }
}
