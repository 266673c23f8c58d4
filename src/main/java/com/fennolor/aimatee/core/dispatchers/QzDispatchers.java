/*
 * Abstraction over the coroutine dispatchers for I/O, main and immediate-main work.
 */
package com.fennolor.aimatee.core.dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public interface QzDispatchers {
    CoroutineDispatcher getIo();

    CoroutineDispatcher getMain();

    CoroutineDispatcher getMainImmediate();
}
