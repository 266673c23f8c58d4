package com.fennolor.aimatee.data.service.pronunciation;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ConstraintsHolder;
import unnamed.ListFactory;
import unnamed.NetworkRequestWrapper;
import unnamed.NetworkRequirement;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.SetConversions;
import unnamed.UniqueWorkPolicy;
import unnamed.WorkEnqueuer;
import unnamed.WorkRequestBuilder;
import unnamed.WorkScheduler;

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
        WorkRequestBuilder builder = new OneTimeRequestBuilder(PaSubmitWorker.class);
        Object defaultNetworkRequest = NetworkRequestWrapper.EMPTY;
        LinkedHashSet triggers = new LinkedHashSet<>();
        NetworkRequestWrapper networkRequest = new NetworkRequestWrapper(null);
        Set triggerSet = SetConversions.toSet(triggers);
        Object noConstraints = ConstraintsHolder.NONE;
        NetworkRequirement networkType = NetworkRequirement.CONNECTED;
        // The only requirement set here is a connected network.
        ConstraintsHolder constraints = new ConstraintsHolder(networkRequest, networkType, false, false, false, false, -1L, -1L, triggerSet);
        builder.spec.constraints = constraints;
        // A retry waits 15 seconds.
        OneTimeRequest request = (OneTimeRequest) ((OneTimeRequestBuilder) builder.setBackoffSeconds(BACKOFF_SECONDS)).build();
        WorkScheduler scheduler = WorkScheduler.getInstance(appContext);
        scheduler.getClass();
        List requests = ListFactory.singletonList(request);
        // With REPLACE, calling this twice leaves only the latest request under the unique name.
        UniqueWorkPolicy policy = UniqueWorkPolicy.REPLACE;
        new WorkEnqueuer(scheduler, UNIQUE_NAME, policy, requests, 0).enqueue();
    }
}
