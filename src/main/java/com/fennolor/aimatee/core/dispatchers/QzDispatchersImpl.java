package com.fennolor.aimatee.core.dispatchers;

import unnamed.DispatcherRef;
import unnamed.DefaultDispatcher;
import unnamed.IoDispatchers;
import unnamed.IoDispatcher2;
import unnamed.SchedulerConfig;

/**
 * Every getter returns a shared static instance, so repeated calls yield the same dispatcher
 * object.
 */
public final class QzDispatchersImpl implements QzDispatchers {
    @Override
    public DispatcherRef getIo() {
        IoDispatcher2 defaultDispatcher = DefaultDispatcher.DEFAULT;
        return IoDispatchers.INSTANCE;
    }

    @Override
    public DispatcherRef getMain() {
        IoDispatcher2 defaultDispatcher = DefaultDispatcher.DEFAULT;
        return SchedulerConfig.MAIN;
    }

    @Override
    public DispatcherRef getMainImmediate() {
        IoDispatcher2 defaultDispatcher = DefaultDispatcher.DEFAULT;
        return SchedulerConfig.MAIN.immediate;
    }
}
