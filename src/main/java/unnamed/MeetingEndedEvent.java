/*
 * Builds an analytics event named meeting_ended whose property map carries the template slug,
 * total stars and duration in seconds. equals and hashCode go by those same three values, and
 * toString prints them.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class MeetingEndedEvent extends AnalyticsEvent {
    public static final MeetingEndedEventCompanion Companion = new MeetingEndedEventCompanion();
    public final String templateSlug;
    public final int totalStars;
    public final int durationSec;

    public MeetingEndedEvent(String templateSlug, int totalStars, int durationSec) {
        super("meeting_ended", kotlin.collections.MapsKt.mapOf(buildPairs(templateSlug, totalStars, durationSec)));
        this.templateSlug = templateSlug;
        this.totalStars = totalStars;
        this.durationSec = durationSec;
    }

    /**
     * These keys are the names used in the event's property map; the ints are boxed into the
     * pairs.
     */
    private static Pair[] buildPairs(String templateSlug, int totalStars, int durationSec) {
        return new Pair[]{
                new Pair("template_slug", templateSlug),
                new Pair("total_stars", totalStars),
                new Pair("duration_s", durationSec)
        };
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeetingEndedEvent)) return false;
        MeetingEndedEvent that = (MeetingEndedEvent) other;
        // Intrinsics.areEqual lets two events with null slugs compare equal.
        if (!Intrinsics.areEqual(templateSlug, that.templateSlug)) return false;
        if (totalStars != that.totalStars) return false;
        return durationSec == that.durationSec;
    }

    @Override
    public int hashCode() {
        // A null slug hashes to 0. Example: a null slug, 3 stars and 60 s give (0 * 31 + 3) * 31 +
        // 60 = 153.
        int result = Objects.hashCode(this.templateSlug);
        result = result * 31 + Integer.hashCode(this.totalStars);
        result = result * 31 + Integer.hashCode(this.durationSec);
        return result;
    }

    @Override
    public String toString() {
        return "MeetingEnded(templateSlug=" + this.templateSlug + ", totalStars=" + this.totalStars + ", durationSec=" + this.durationSec + ")";
    }
}
