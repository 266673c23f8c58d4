package com.fennolor.aimatee.data.service.pronunciation;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ClearWorkCallback;
import unnamed.ConstraintsHolder;
import unnamed.ExpeditedPolicy;
import unnamed.ListFactory;
import unnamed.NetworkRequestWrapper;
import unnamed.NetworkRequirement;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.OperationTracer;
import unnamed.PeriodicRequest;
import unnamed.PeriodicRequestBuilder;
import unnamed.PronunciationEngineConfig;
import unnamed.RangeUtils;
import unnamed.RequestSpec;
import unnamed.SerialTaskExecutor;
import unnamed.SetConversions;
import unnamed.StatusFactory;
import unnamed.TaskExecutorHolder;
import unnamed.UniqueWorkPolicy;
import unnamed.WorkEnqueuer;
import unnamed.WorkRequestBuilder;
import unnamed.WorkScheduler;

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
        WorkRequestBuilder builder = new OneTimeRequestBuilder(PronModelDownloadWorker.class);
        RequestSpec spec = builder.spec;
        spec.expedited = true;
        spec.quotaPolicy = ExpeditedPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        Object defaultNetworkRequest = NetworkRequestWrapper.EMPTY;
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkRequestWrapper networkRequest = new NetworkRequestWrapper(null);
        Set triggerSet = SetConversions.toSet(triggers);
        Object noConstraints = ConstraintsHolder.NONE;
        NetworkRequirement networkType = NetworkRequirement.CONNECTED;
        // This is the same network gate as the submit work, but the policy below is KEEP rather
        // than REPLACE.
        ConstraintsHolder constraints = new ConstraintsHolder(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
        builder.spec.constraints = constraints;
        OneTimeRequest request = (OneTimeRequest) ((OneTimeRequestBuilder) builder.setBackoffSeconds(BACKOFF_SECONDS)).build();
        WorkScheduler scheduler = WorkScheduler.getInstance(appContext);
        scheduler.getClass();
        List requests = ListFactory.singletonList(request);
        UniqueWorkPolicy policy = UniqueWorkPolicy.KEEP;
        new WorkEnqueuer(scheduler, UNIQUE_NOW, policy, requests, 0).enqueue();
    }

    /**
     * (Re)schedule the periodic check from a catalog snapshot: when the client
     * engine is in use and a model is set, enqueue the periodic check (an existing
     * one is kept); otherwise cancel it.
     */
    public final void schedule(Context appContext, PronunciationEngineConfig catalog) {
        appContext.getClass();
        catalog.getClass();
        WorkScheduler scheduler = WorkScheduler.getInstance(appContext);
        scheduler.getClass();
        // Both the client engine and a non-null model are required. If either is missing, the
        // periodic check is cancelled.
        if (catalog.useClientEngine() && catalog.model != null) {
            TimeUnit.HOURS.getClass();
            WorkRequestBuilder builder = new PeriodicRequestBuilder(PronModelDownloadWorker.class);
            RequestSpec spec = builder.spec;
            spec.getClass();
            String tag = RequestSpec.TAG;
            // 12-hour interval; the flex window is clamped to [5 minutes, 12 hours].
            spec.intervalDuration = 43200000L;
            // 12 hours already lies within [300000, 43200000] ms, so the flex stays 12 hours and
            // equals the interval. The run may fall anywhere in the period.
            spec.flexDuration = RangeUtils.coerceIn(43200000L, 300000L, 43200000L);
            Object defaultNetworkRequest = NetworkRequestWrapper.EMPTY;
            LinkedHashSet triggers = new LinkedHashSet<>();
            NetworkRequestWrapper networkRequest = new NetworkRequestWrapper(null);
            Set triggerSet = SetConversions.toSet(triggers);
            Object noConstraints = ConstraintsHolder.NONE;
            // The periodic check waits for an unmetered network, unlike the one-shot fetch, which
            // only needs a connection.
            NetworkRequirement networkType = NetworkRequirement.UNMETERED;
            ConstraintsHolder constraints = new ConstraintsHolder(networkRequest, networkType, false, false, true, true, -1L, -1L, triggerSet);
            builder.spec.constraints = constraints;
            // A retry waits 30 seconds.
            List requests = Collections.singletonList((PeriodicRequest) ((PeriodicRequestBuilder) builder.setBackoffSeconds(BACKOFF_SECONDS)).build());
            // KEEP leaves an existing schedule and its timing as they are, so repeated calls with
            // the same catalog do not reset the period.
            UniqueWorkPolicy policy = UniqueWorkPolicy.KEEP;
            new WorkEnqueuer(scheduler, UNIQUE_BACKGROUND, policy, requests, 0).enqueue();
        } else {
            // Cancel the periodic check by its unique name.
            OperationTracer tracer = scheduler.configuration.tracer;
            // The operation name is "CancelWorkByName_pron-model-sync".
            String operationName = "CancelWorkByName_".concat(UNIQUE_BACKGROUND);
            SerialTaskExecutor executor = ((TaskExecutorHolder) scheduler.taskExecutor).serialExecutor;
            executor.getClass();
            // Only the periodic work is cancelled. A pending UNIQUE_NOW download is not touched.
            StatusFactory.cancelUniqueWork(tracer, operationName, executor, new ClearWorkCallback(scheduler, 0));
        }
    }
}
