// Stand-in for the host's sniper interface of an object that binds its own bus events.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
