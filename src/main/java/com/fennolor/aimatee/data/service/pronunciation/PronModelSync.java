package com.fennolor.aimatee.data.service.pronunciation;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import unnamed.PronunciationEngineConfig;

/**
 * Keeps the on-device pron model current: a one-shot network-gated download now
 * plus a 12-hour periodic check on an unmetered network while the client engine
 * is in use.
 */
public final class PronModelSync {
    /** Backoff before a retry. */
    private static final long BACKOFF_SECONDS = 30L;
    /** Re-check cadence. */
    private static final long PERIOD_HOURS = 12L;
    /** Unique name of the one-shot, network-gated fetch. */
    public static final String UNIQUE_NOW = "pron-model-now";
    /** Unique name of the periodic check. */
    public static final String UNIQUE_BACKGROUND = "pron-model-sync";
    public static final PronModelSync INSTANCE = new PronModelSync();

    private PronModelSync() {
    }

    /**
     * Enqueue the one-shot provisioning download. Gated on CONNECTED so it cannot
     * fail for lack of network. Best-effort expedited:
     * where the OS quota is exhausted the worker still runs as normal work.
     * KEEP: an in-flight download always wins (a second request never restarts it).
     */
    public final void requestNow(Context appContext) {
        appContext.getClass();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PronModelDownloadWorker.class);
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
        NetworkType networkType = NetworkType.CONNECTED;
        // This is the same network gate as the submit work, but the policy below is KEEP rather
        // than REPLACE.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType).build();
        builder.setConstraints(constraints);
        OneTimeWorkRequest request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_SECONDS, TimeUnit.SECONDS).build();
        WorkManager scheduler = WorkManager.getInstance(appContext);
        scheduler.getClass();
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        scheduler.enqueueUniqueWork(UNIQUE_NOW, policy, request);
    }

    /**
     * (Re)schedule the periodic check from a catalog snapshot: when the client
     * engine is in use and a model is set, enqueue the periodic check (an existing
     * one is kept); otherwise cancel it.
     */
    public final void schedule(Context appContext, PronunciationEngineConfig catalog) {
        appContext.getClass();
        catalog.getClass();
        WorkManager scheduler = WorkManager.getInstance(appContext);
        scheduler.getClass();
        // Both the client engine and a non-null model are required. If either is missing, the
        // periodic check is cancelled.
        if (catalog.useClientEngine() && catalog.model != null) {
            // 12-hour interval; the flex window is clamped to [5 minutes, 12 hours].
            // 12 hours already lies within [300000, 43200000] ms, so the flex stays 12 hours and
            // equals the interval. The run may fall anywhere in the period.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(PronModelDownloadWorker.class, PERIOD_HOURS, TimeUnit.HOURS);
            // The periodic check waits for an unmetered network, unlike the one-shot fetch, which
            // only needs a connection.
            NetworkType networkType = NetworkType.UNMETERED;
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType).setRequiresBatteryNotLow(true).setRequiresStorageNotLow(true).build();
            builder.setConstraints(constraints);
            // A retry waits 30 seconds.
            PeriodicWorkRequest request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_SECONDS, TimeUnit.SECONDS).build();
            // KEEP leaves an existing schedule and its timing as they are, so repeated calls with
            // the same catalog do not reset the period.
            ExistingPeriodicWorkPolicy policy = ExistingPeriodicWorkPolicy.KEEP;
            scheduler.enqueueUniquePeriodicWork(UNIQUE_BACKGROUND, policy, request);
        } else {
            // Cancel the periodic check by its unique name.
            // Only the periodic work is cancelled. A pending UNIQUE_NOW download is not touched.
            scheduler.cancelUniqueWork(UNIQUE_BACKGROUND);
        }
    }
}
