package com.fennolor.aimatee.data.service.pronunciation

import timber.log.Timber

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.TokenStore

/**
 * A [CoroutineWorker] that waits for the injected [tokens] to be ready and then drains
 * [PaSubmitQueue]'s pending entries once via the injected [queue].
 */
class PaSubmitWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    /**
     * WorkManager builds this worker from context and parameters only, so dependencies come from
     * Koin, resolved lazily on first use.
     */
    private val queue: PaSubmitQueue by inject()
    private val tokens: TokenStore by inject()

    override suspend fun doWork(): Result {
        val result = drainWhenSignedIn(
            awaitReady = tokens::awaitReady,
            drain = queue::drainOnce,
        )
        // runAttemptCount starts at 0 and grows each time a previous run returned Result.retry(),
        // so it shows how many retries came before.
        Timber.w(
            "PaSubmitWorker attempt %d: delivered=%d dropped=%d remaining=%d",
            runAttemptCount, result.delivered, result.dropped, result.remaining,
        )
        // Ask WorkManager to retry when the drain left work for later.
        return if (result.retryLater) Result.retry() else Result.success()
    }
}
