/*
 * Supplies the standard kotlinx Dispatchers: IO for I/O work, Main, and Main's immediate variant.
 */
package com.fennolor.aimatee.core.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class QzDispatchersImpl implements QzDispatchers {
    @Override
    public CoroutineDispatcher getIo() {
        return Dispatchers.getIO();
    }

    @Override
    public CoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher getMainImmediate() {
        // The immediate variant runs the work at once when already on the main thread instead of
        // dispatching it again.
        return Dispatchers.getMain().getImmediate();
    }
}
