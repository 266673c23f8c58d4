/*
 * Analytics event named pron_scored_locally whose property map and fields carry the same five
 * values: surface, engine version, latency and audio durations in milliseconds, and outcome.
 * equals, hashCode and toString all work over those five fields.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PronScoredLocallyEvent extends AnalyticsEvent {
    public static final PronScoredLocallyEventCompanion Companion =
            new PronScoredLocallyEventCompanion();

    public final String surface;

    public final String engineVersion;

    public final long latencyMs;

    public final long audioMs;

    public final String outcome;

    public PronScoredLocallyEvent(String surface, String engineVersion, long latencyMs, long audioMs, String outcome) {
        // The property map uses snake_case keys, and the two durations go in as boxed Long values.
        super("pron_scored_locally",
                MapsKt.mapOf(
                        new Pair("surface", surface),
                        new Pair("engine_version", engineVersion),
                        new Pair("latency_ms", latencyMs),
                        new Pair("audio_ms", audioMs),
                        new Pair("outcome", outcome)));
        this.surface = surface;
        this.engineVersion = engineVersion;
        this.latencyMs = latencyMs;
        this.audioMs = audioMs;
        this.outcome = outcome;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PronScoredLocallyEvent)) {
            return false;
        }
        PronScoredLocallyEvent event = (PronScoredLocallyEvent) obj;
        // Strings are compared null-safely and the two durations by exact value, so latencies of
        // 120 and 121 make two events unequal.
        if (!Intrinsics.areEqual(this.surface, event.surface)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engineVersion, event.engineVersion)) {
            return false;
        }
        if (this.latencyMs != event.latencyMs) {
            return false;
        }
        if (this.audioMs != event.audioMs) {
            return false;
        }
        return Intrinsics.areEqual(this.outcome, event.outcome);
    }

    public int hashCode() {
        // surface and outcome are dereferenced directly, so hashCode throws if either is null. A
        // null engineVersion contributes 0.
        int hashCode = this.surface.hashCode() * 31;
        String engineVersion = this.engineVersion;
        int versionHash = engineVersion == null ? 0 : engineVersion.hashCode();
        // Long.hashCode folds the high and low halves together with XOR, so a latency of 250
        // contributes 250 before the next multiply by 31.
        int latencyHash = ((hashCode + versionHash) * 31 + Long.hashCode(this.latencyMs)) * 31;
        return (latencyHash + Long.hashCode(this.audioMs)) * 31 + this.outcome.hashCode();
    }

    public String toString() {
        // Fields appear in the same order as in equals, and null strings print as null.
        StringBuilder sbStartBuilder = new StringBuilder("PronScoredLocally(surface=").append(this.surface).append(", engineVersion=").append(this.engineVersion).append(", latencyMs=");
        sbStartBuilder.append(this.latencyMs);
        sbStartBuilder.append(", audioMs=");
        sbStartBuilder.append(this.audioMs);
        sbStartBuilder.append(", outcome=");
        return sbStartBuilder.append(this.outcome).append(")").toString();
    }
}
