@file:JvmName("PaSubmitWorkerKt")

package com.fennolor.aimatee.data.service.pronunciation

/**
 * Waits for [awaitReady] to finish, then runs [drain] once and returns its result.
 */
suspend fun drainWhenSignedIn(
    awaitReady: suspend () -> Any?,
    drain: suspend () -> PaDrainResult,
): PaDrainResult {
    // Its return value is ignored; only its completion gates the drain.
    awaitReady()
    return drain()
}
