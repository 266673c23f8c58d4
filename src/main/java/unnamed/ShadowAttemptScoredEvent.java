/*
 * Records a scored shadowing attempt as an analytics event with the properties source_kind, score
 * and attempt_no. The same three values are kept as fields for equality, hashing and text.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowAttemptScoredEvent extends AnalyticsEvent {
    public static final ShadowAttemptScoredEventCompanion Companion = new ShadowAttemptScoredEventCompanion();
    public final String sourceKind;
    public final int score;
    public final int attemptNo;

    public ShadowAttemptScoredEvent(String str, int i, int i2) {
        // The map is built from the constructor arguments before the fields exist, because the
        // super call has to come first.
        super("shadow_attempt_scored", MapsKt.mapOf(keyValues(str, i, i2)));
        this.sourceKind = str;
        this.score = i;
        this.attemptNo = i2;
    }

    private static Pair[] keyValues(String str, int i, int i2) {
        // The source kind goes into the map as given, without a null check.
        return new Pair[]{new Pair("source_kind", str), new Pair("score", Integer.valueOf(i)), new Pair("attempt_no", Integer.valueOf(i2))};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowAttemptScoredEvent)) {
            return false;
        }
        ShadowAttemptScoredEvent shadowAttemptScoredEvent = (ShadowAttemptScoredEvent) obj;
        // The source kind comparison is null-safe, but hashCode below dereferences sourceKind, so
        // a non-null value is expected.
        if (!Intrinsics.areEqual(this.sourceKind, shadowAttemptScoredEvent.sourceKind)) {
            return false;
        }
        if (this.score != shadowAttemptScoredEvent.score) {
            return false;
        }
        return this.attemptNo == shadowAttemptScoredEvent.attemptNo;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.sourceKind.hashCode();
        // For example, source "a" (hash 97), score 80 and attempt 2 give (97*31+80)*31+2 = 95699.
        return Integer.hashCode(this.attemptNo) + (hashCode * 31 + Integer.hashCode(this.score)) * 31;
    }

    @Override
    public final String toString() {
        return "ShadowAttemptScored(sourceKind=" + this.sourceKind + ", score=" + this.score + ", attemptNo=" + this.attemptNo + ")";
    }
}
