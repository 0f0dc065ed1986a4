// Stand-in for the host's event bus: one RxJava subject per bus, filtered by event class.
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
     * Events of the given class, delivered later on the main thread.
     */
    public <T> Observable<T> register(Class<T> eventType, boolean mainThread) {
        return bus.ofType(eventType).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Events of the given class, delivered on the posting thread as they are posted
     * (what the host binders ask for with {@code @BusEvent(sync = true)}).
     */
    public <T> Observable<T> register(Class<T> eventType, boolean mainThread, boolean sync) {
        return sync ? bus.ofType(eventType) : register(eventType, mainThread);
    }

    /** Events of the given class, delivered on the posting thread. */
    public <T> Observable<T> register(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
