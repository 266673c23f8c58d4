/*
 * Waits for a token, then fetches the on-device model config only when one exists. Failures are
 * logged rather than thrown.
 */
package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import java.util.concurrent.CancellationException
import unnamed.SessionRepository

/**
 * Prefetches the on-device model config. No-op without a token.
 */
class PronModelPrefetch(
  private val awaitToken: suspend () -> kotlin.Unit,
  private val hasToken: () -> Boolean,
  private val service: SessionRepository,
) {
  suspend fun arm() {
    try {
      awaitToken()
      if (!hasToken()) return
      service.fetchConfig()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Timber.e(e, "on-device model prefetch could not be armed")
    }
  }
}
