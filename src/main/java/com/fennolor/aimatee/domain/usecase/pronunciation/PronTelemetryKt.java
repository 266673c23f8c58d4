/*
 * Maps pronunciation outcomes and model-skip reasons to the string tokens sent with telemetry.
 * telemetryOutcome tests the outcome's kind in a fixed order and returns null for an ignored
 * outcome, which callers treat as not reportable. telemetryReason picks its token through a table
 * indexed by enum ordinal.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation;

import unnamed.ModelSkipReason;
import unnamed.PronIgnored;
import unnamed.PronModelNotReady;
import unnamed.PronNoSpeech;
import unnamed.PronOutcome;
import unnamed.PronScored;
import unnamed.PronTimeout;
import unnamed.PronUnsupported;
import unnamed.PronFailed;
import kotlin.NoWhenBranchMatchedException;

public final class PronTelemetryKt {
    /** Wire token for a pronunciation outcome; null for outcomes that are not reported. */
    public static final String telemetryOutcome(PronOutcome outcome) {
        if (outcome instanceof PronScored) {
            return "scored";
        }
        if (outcome.equals(PronNoSpeech.INSTANCE)) {
            return "no_speech";
        }
        if (outcome.equals(PronTimeout.INSTANCE)) {
            return "timeout";
        }
        if (outcome instanceof PronFailed) {
            return "failed";
        }
        if (outcome instanceof PronUnsupported) {
            return "unsupported";
        }
        if (outcome.equals(PronModelNotReady.INSTANCE)) {
            return "model_not_ready";
        }
        // PronIgnored maps to null rather than a token, so PronTelemetry.scoredLocally drops it
        // without tracking.
        if (outcome.equals(PronIgnored.INSTANCE)) {
            return null;
        }
        // An outcome of any other kind throws NoWhenBranchMatchedException rather than being
        // reported or dropped.
        throw new NoWhenBranchMatchedException();
    }

    /** Wire token for a model-skip reason. */
    static final String telemetryReason(ModelSkipReason reason) {
        // The table turns the enum ordinal into a case number: ordinal 0 gives case 1, low_ram,
        // and ordinal 1 gives case 2, no_model; any other ordinal keeps the default 0 and throws.
        switch (WhenMappings.$EnumSwitchMapping$0[reason.ordinal()]) {
            case 1:
                return "low_ram";
            case 2:
                return "no_model";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ModelSkipReason.values().length];
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
