package com.fennolor.aimatee.data.service.pronunciation;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Enqueues [PaSubmitWorker] as one-shot work that needs a network connection
 * and retries with a backoff.
 */
public final class PaSubmitSync {
    /** Unique work name — a new submit REPLACES any prior pending one. */
    public static final String UNIQUE_NAME = "pa-submit";
    /** Backoff before a submit retry. */
    private static final long BACKOFF_SECONDS = 15L;
    public static final PaSubmitSync INSTANCE = new PaSubmitSync();

    private PaSubmitSync() {
    }

    public final void enqueue(Context appContext) {
        appContext.getClass();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PaSubmitWorker.class);
        NetworkType networkType = NetworkType.CONNECTED;
        // The only requirement set here is a connected network.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(networkType).build();
        builder.setConstraints(constraints);
        // A retry waits 15 seconds.
        OneTimeWorkRequest request = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_SECONDS, TimeUnit.SECONDS).build();
        WorkManager scheduler = WorkManager.getInstance(appContext);
        scheduler.getClass();
        // With REPLACE, calling this twice leaves only the latest request under the unique name.
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        scheduler.enqueueUniqueWork(UNIQUE_NAME, policy, request);
    }
}
