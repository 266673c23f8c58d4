/*
 * Immutable chat stream event carrying an arc slug plus chapter and beat sequence numbers, with
 * equality, hashing and toString built from all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class BeatAdvancedEvent extends ChatStreamEvent {
    public final String arcSlug;

    public final int chapterSequence;

    public final int beatSequence;

    public BeatAdvancedEvent(String arcSlug, int chapterSequence, int beatSequence) {
        this.arcSlug = arcSlug;
        this.chapterSequence = chapterSequence;
        this.beatSequence = beatSequence;
    }

    /**
     * The fields are combined with the 31 multiplier in declaration order, and a null arcSlug
     * hashes to 0. For example, arcSlug null, chapter 2 and beat 3 give (0*31+2)*31+3 = 65.
     */
    public final int hashCode() {
        int result = Objects.hashCode(this.arcSlug);
        result = result * 31 + Integer.hashCode(this.chapterSequence);
        result = result * 31 + Integer.hashCode(this.beatSequence);
        return result;
    }

    public final String toString() {
        return "BeatAdvanced(arcSlug=" + this.arcSlug + ", chapterSequence=" + this.chapterSequence + ", beatSequence=" + this.beatSequence + ")";
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeatAdvancedEvent)) {
            return false;
        }
        BeatAdvancedEvent event = (BeatAdvancedEvent) other;
        // arcSlug is compared null-safely, so two events whose slugs are both null can still be
        // equal.
        if (!Intrinsics.areEqual(this.arcSlug, event.arcSlug)) {
            return false;
        }
        if (this.chapterSequence != event.chapterSequence) {
            return false;
        }
        return this.beatSequence == event.beatSequence;
    }
}
