// Stand-in for the host's store: hands each dispatched action to the processor registered for its
// class. It starts with the host's processors of the actions the plug-in dispatches: the home
// activity's container, the multi-line live view and the moment module.
package com.yy.mobile.baseapi.model.store;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.homeapi.MultiLineAction;
import com.yy.mobile.plugin.homeapi.action.ChangeViewInHomeActivityDirectionAction;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.moment.request.MomentPageRegisterAction;
import com.yymobile.core.moment.request.MomentUnreadQueryAction;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

public class YYStore {
    public static final YYStore INSTANCE = new YYStore();

    private final Map<Class<?>, Processor> processors = new HashMap<>();

    private YYStore() {
        registerProcessor(new ChangeViewInHomeActivityDirectionAction.HomeContainerProcessor());
        registerProcessor(new MultiLineAction.MultiLineProcessor());
        registerProcessor(new MomentPageRegisterAction.PageProcessor());
        registerProcessor(new MomentUnreadQueryAction.UnreadProcessor());
    }

    public synchronized void registerProcessor(Processor<?, ?> processor) {
        processors.put(processor.getActionClass(), processor);
    }

    public synchronized void unregisterProcessor(Processor<?, ?> processor) {
        processors.remove(processor.getActionClass(), processor);
    }

    /** Runs the action's processor now; its answer, or an error when none answers. */
    @SuppressWarnings("unchecked")
    public static <R> Single<R> dispatchWithError(Action<R> action) {
        Processor processor;
        synchronized (INSTANCE) {
            processor = INSTANCE.processors.get(action.getClass());
        }
        if (processor == null) {
            return Single.error(new IllegalStateException("no processor for " + action.getClass().getName()));
        }
        R result = (R) processor.process(action);
        return result == null ? Single.error(new IllegalStateException("no answer to " + action.getClass().getName()))
                : Single.just(result);
    }

    /** Runs the action's processor now; its answer, or nothing when none answers. */
    public <R> Single<R> dispatch(Action<R> action) {
        return dispatchWithError(action).onErrorResumeNext(e -> {
            MLog.info("YYStore", e.getMessage());
            return Single.never();
        });
    }

    private final YYState state = new YYState();

    public YYState getState() {
        return state;
    }
}
