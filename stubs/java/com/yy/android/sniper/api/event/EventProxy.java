// Stand-in for the host's sniper base of the generated $$EventBinder classes: the subscriptions a
// binder makes, the consumer that hands each event to projectEventConsume, and the unbinding.
package com.yy.android.sniper.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class EventProxy<T> implements EventBinder<T> {
    protected final AtomicBoolean invoke = new AtomicBoolean(false);
    protected T target;
    protected final List<Disposable> mSniperDisposableList = new ArrayList<>();
    protected final Consumer<Object> mProjectConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object event) {
            projectEventConsume(event);
        }
    };

    /** Hands an event of the host's default bus to its handlers; a binder with none leaves it. */
    public void projectEventConsume(Object event) {
    }

    @Override
    public void unBindEvent() {
        for (Disposable d : mSniperDisposableList) {
            d.dispose();
        }
        mSniperDisposableList.clear();
        target = null;
        invoke.set(false);
    }

    protected final Consumer<Object> mPluginConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object event) {
            pluginEventConsume(event);
        }
    };

    /** Hands an event of the plug-in's own bus to its handlers; a binder with none leaves it. */
    public void pluginEventConsume(Object event) {
    }
}
