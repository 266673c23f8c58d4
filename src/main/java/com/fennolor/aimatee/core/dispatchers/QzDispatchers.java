package com.fennolor.aimatee.core.dispatchers;

import unnamed.DispatcherRef;

/**
 * Supplies the I/O, main and immediate-main dispatchers behind one interface.
 */
public interface QzDispatchers {
    DispatcherRef getIo();

    DispatcherRef getMain();

    DispatcherRef getMainImmediate();
}
