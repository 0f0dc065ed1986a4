// Stand-in for the host's push receiver: the id of its instant-message notification.
package com.yy.mobile.ui.notify;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseReceiver {
    private static final BaseReceiver INSTANCE = new BaseReceiver();

    public final AtomicInteger imId = new AtomicInteger();

    public static BaseReceiver getInstance() {
        return INSTANCE;
    }
}
