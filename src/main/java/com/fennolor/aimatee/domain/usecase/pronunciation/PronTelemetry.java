/*
 * Sends pronunciation telemetry events through the analytics object, cast to EventBus, for model
 * downloads, engine unavailability and locally scored outcomes. Unavailability reports are
 * deduplicated by a concurrent key set held per instance, so each skip reason is tracked at most
 * once per instance. Scored outcomes are first turned into wire tokens by PronTelemetryKt, and any
 * outcome whose token is null is not sent.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AuthSession;
import unnamed.EventBus;
import unnamed.LocalPronunciation;
import unnamed.ModelSkipReason;
import unnamed.PronEngineUnavailableEvent;
import unnamed.PronModelDownload;
import unnamed.PronOutcome;
import unnamed.PronScored;
import unnamed.PronScoredLocallyEvent;
import unnamed.PronSurface;

public final class PronTelemetry {
    private final AuthSession analytics;
    /** Skip reasons already reported. */
    private final ConcurrentHashMap.KeySetView<ModelSkipReason, Boolean> reportedUnavailable;

    public PronTelemetry(AuthSession analytics) {
        this.analytics = analytics;
        this.reportedUnavailable = ConcurrentHashMap.newKeySet();
    }

    /** Reports a model download. */
    public final void modelDownload(String modelId, long elapsedMs, long bytes) {
        ((EventBus) analytics).track(new PronModelDownload(modelId, elapsedMs, bytes));
    }

    /** Reported once per distinct [ModelSkipReason] (dedupe via keySet). */
    public final void engineUnavailable(ModelSkipReason reason) {
        // add returns false when the reason is already present, so a repeat call with the same
        // reason returns without tracking; the check and the insert are one atomic step.
        if (!reportedUnavailable.add(reason)) {
            return;
        }
        ((EventBus) analytics).track(new PronEngineUnavailableEvent(PronTelemetryKt.telemetryReason(reason)));
    }

    /** One scored observation. Outcomes without a telemetry token are dropped. */
    public final void scoredLocally(PronSurface surface,
                                    PronOutcome outcome,
                                    long latencyMs,
                                    long audioMs) {
        String outcomeWire = PronTelemetryKt.telemetryOutcome(outcome);
        if (outcomeWire == null) {
            return;
        }
        String backend = surface.backend;
        // Only a PronScored outcome carries a pronunciation, so modelVersion stays null for
        // no_speech, timeout and every other reported outcome.
        LocalPronunciation lp = outcome instanceof PronScored scored ? scored.pronunciation : null;
        String modelVersion = null;
        if (lp != null) {
            modelVersion = lp.engineVersion;
        }
        ((EventBus) analytics).track(new PronScoredLocallyEvent(backend, modelVersion,
                latencyMs, audioMs, outcomeWire));
    }
}
