// Stand-in for the host's sniper event binder: subscribes a target's handlers to the buses.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
