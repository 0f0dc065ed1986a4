// Stand-in for the host's event bus: one RxJava subject per bus, filtered by event class.
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events of the given class, delivered on the posting thread as they are posted.
     */
    public <T> Observable<T> register(Class<T> eventType, boolean sync, boolean strict) {
        return bus.ofType(eventType);
    }
}
