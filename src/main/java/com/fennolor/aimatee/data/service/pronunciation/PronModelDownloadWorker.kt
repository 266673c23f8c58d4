package com.fennolor.aimatee.data.service.pronunciation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.pronunciation.PronTelemetry
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.ApiClient
import unnamed.TokenStore
import unnamed.PronunciationEngineConfig
import timber.log.Timber

/** How many attempts before a worker that can't sync gives up. */
private const val MAX_SYNC_ATTEMPTS = 8

/**
 * Downloads the pronunciation model bundle in the background, delegating the transfer to
 * [PronModelDownloader].
 */
class PronModelDownloadWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters), KoinComponent {

    private val service: PronunciationServiceHttpImpl by inject()
    private val tokens: TokenStore by inject()
    private val http: ApiClient by inject()
    private val telemetry: PronTelemetry by inject()

    override suspend fun doWork(): Result {
        // Each run builds a fresh downloader that writes under filesDir, and passes WorkManager's
        // runAttemptCount as the attempt number.
        val verdict = runModelSync(
            awaitReady = tokens::awaitReady,
            fetchConfig = service::fetchConfigOrNull,
            syncModel = { config ->
                PronModelDownloader(http, applicationContext.filesDir, telemetry = telemetry).sync(config)
            },
            attempt = runAttemptCount,
        )
        return when (verdict) {
            SyncVerdict.SUCCESS -> Result.success()
            SyncVerdict.RETRY -> Result.retry()
            SyncVerdict.FAILURE -> Result.failure()
        }
    }

    /** Notification shown while the download runs in the foreground. Expedited work requires a
     *  Notification; without this override the CoroutineWorker default throws
     *  IllegalStateException. */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val channelId = "pron_model_download"
        val nm = checkNotNull(applicationContext.getSystemService(NotificationManager::class.java))
        // Creating a channel whose id already exists leaves the user's settings for it untouched,
        // so this can run on every call.
        nm.createNotificationChannel(
            NotificationChannel(
                channelId,
                applicationContext.getString(R.string.pron_model_channel_name),
                NotificationManager.IMPORTANCE_LOW,
            ),
        )
        // The notification is ongoing so it can't be swiped away mid-download, and low importance
        // keeps it silent.
        val notification = Notification.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_stat_aimatee)
            .setColor(applicationContext.getColor(R.color.notification_accent))
            .setContentTitle(applicationContext.getString(R.string.pron_model_notification_title))
            .setOngoing(true)
            .build()
        // The fixed id makes each run replace the same notification instead of adding another.
        return ForegroundInfo(NOTIFICATION_ID, notification, 0) // no foregroundServiceType
    }

    private companion object {
        const val NOTIFICATION_ID = 28786
        const val CHANNEL_ID = "pron_model_download"
    }
}

/**
 * Awaits token readiness, fetches the config and syncs the model. A missing config or a
 * [PronModelDownloader.Outcome.Retry] retries until [MAX_SYNC_ATTEMPTS] is reached, then fails.
 */
internal suspend fun runModelSync(
    awaitReady: suspend () -> Any?,
    fetchConfig: suspend () -> PronunciationEngineConfig?,
    syncModel: suspend (PronunciationEngineConfig) -> PronModelDownloader.Outcome,
    attempt: Int,
): SyncVerdict {
    // The config is fetched only after awaitReady returns, and its result is ignored.
    awaitReady()
    val config = fetchConfig()
    // Retry until the attempt limit is reached, then give up.
    val verdict = if (attempt < MAX_SYNC_ATTEMPTS) SyncVerdict.RETRY else SyncVerdict.FAILURE
    // The retry-or-fail verdict is settled before syncing, so a missing config and a Retry outcome
    // share one attempt limit. runAttemptCount starts at 0, so attempts 0 to 7 retry and attempt 8
    // fails, which allows at most nine runs.
    if (config == null) {
        Timber.w("PronModelDownloadWorker attempt %d: config unavailable", attempt)
        return verdict
    }
    return when (val outcome = syncModel(config)) {
        // Done succeeds on any attempt, even one at or past the limit.
        PronModelDownloader.Outcome.Done -> SyncVerdict.SUCCESS
        is PronModelDownloader.Outcome.Retry -> {
            Timber.w("PronModelDownloadWorker attempt %d: %s", attempt, outcome.reason)
            verdict
        }
    }
}
