package com.fennolor.aimatee.domain.usecase.pronunciation;

import unnamed.PaReference;
import unnamed.PronSurface;
import unnamed.ScoreRequest;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Input for scoring an utterance locally.
 */
public final class ScoreLocallyInput {
    private final short[] pcm16;
    private final int sampleRateHz;
    private final PaReference ref;
    private final PronSurface surface;
    private final ScoreRequest options;

    /** Default-arguments constructor: bit 0x10 of mask selects default options. */
    public ScoreLocallyInput(short[] pcm16,
                             int sampleRateHz,
                             PaReference ref,
                             PronSurface surface,
                             ScoreRequest options,
                             int mask,
                             DefaultConstructorMarker marker) {
        // Only bit 0x10 of mask is read. With mask 0x10, options is replaced by new
        // ScoreRequest(null, 3) even when the caller passed one; with mask 0, the caller's options
        // are kept.
        this(pcm16, sampleRateHz, ref, surface, (mask & 0x10) != 0 ? new ScoreRequest(null, 3) : options);
    }

    /**
     * @param pcm16        16-bit PCM of the utterance.
     * @param sampleRateHz Its sample rate.
     * @param ref          The reference to score against.
     * @param surface      The scoring surface.
     * @param options      Scoring options.
     */
    public ScoreLocallyInput(short[] pcm16,
                             int sampleRateHz,
                             PaReference ref,
                             PronSurface surface,
                             ScoreRequest options) {
        // The array is stored without copying, so later writes by the caller show up through
        // getPcm16.
        this.pcm16 = pcm16;
        this.sampleRateHz = sampleRateHz;
        this.ref = ref;
        this.surface = surface;
        this.options = options;
    }

    public final short[] getPcm16() {
        return this.pcm16;
    }

    public final int getSampleRateHz() {
        return this.sampleRateHz;
    }

    public final PaReference getRef() {
        return this.ref;
    }

    public final PronSurface getSurface() {
        return this.surface;
    }

    public final ScoreRequest getOptions() {
        return this.options;
    }
}
