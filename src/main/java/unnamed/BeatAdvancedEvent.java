package unnamed;

/**
 * Records an arc slug with a chapter and beat position. Equality covers all three fields.
 */
public final class BeatAdvancedEvent extends EventBase {
    public final String arcSlug;

    public final int chapterSequence;

    public final int beatSequence;

    public BeatAdvancedEvent(String arcSlug, int chapterSequence, int beatSequence) {
        this.arcSlug = arcSlug;
        this.chapterSequence = chapterSequence;
        this.beatSequence = beatSequence;
    }

    public final int hashCode() {
        String slug = this.arcSlug;
        // A null arcSlug hashes as 0. Chapter and beat are folded in with multiplier 31, matching
        // the fields equals compares.
        return Integer.hashCode(this.beatSequence) + Definitions.hashInt(this.chapterSequence, (slug == null ? 0 : slug.hashCode()) * 31, 31);
    }

    public final String toString() {
        return Definitions.appendInt(StringBuilders.formatBeat(this.chapterSequence, "BeatAdvanced(arcSlug=", this.arcSlug, ", chapterSequence=", ", beatSequence="), this.beatSequence, ")");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeatAdvancedEvent)) {
            return false;
        }
        BeatAdvancedEvent event = (BeatAdvancedEvent) other;
        if (!Equality.areEqual(this.arcSlug, event.arcSlug)) {
            return false;
        }
        if (this.chapterSequence != event.chapterSequence) {
            return false;
        }
        return this.beatSequence == event.beatSequence;
    }
}
