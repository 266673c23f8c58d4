package unnamed;

public final class MeetingEndedEvent extends AnalyticsEvent {
    public static final MeetingEndedEventCompanion Companion = new MeetingEndedEventCompanion();
    public final String templateSlug;
    public final int totalStars;
    public final int durationSec;

    public MeetingEndedEvent(String templateSlug, int totalStars, int durationSec) {
        // The property map is built once from the constructor values under the keys template_slug,
        // total_stars and duration_s.
        super("meeting_ended", MapUtils.toMap(buildPairs(templateSlug, totalStars, durationSec)));
        this.templateSlug = templateSlug;
        this.totalStars = totalStars;
        this.durationSec = durationSec;
    }

    private static KeyValue[] buildPairs(String templateSlug, int totalStars, int durationSec) {
        return new KeyValue[]{
                new KeyValue("template_slug", templateSlug),
                new KeyValue("total_stars", totalStars),
                new KeyValue("duration_s", durationSec)
        };
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MeetingEndedEvent)) return false;
        MeetingEndedEvent that = (MeetingEndedEvent) other;
        // A null templateSlug is tolerated here, but hashCode dereferences it, so it must be
        // non-null in practice.
        if (!Equality.areEqual(templateSlug, that.templateSlug)) return false;
        if (totalStars != that.totalStars) return false;
        return durationSec == that.durationSec;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Inherited state is not part of equality.
        int result = templateSlug.hashCode();
        result = HashUtils.addIntHash(totalStars, result * 31, 31);
        result = result + Integer.hashCode(durationSec);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = BuilderFormat.startWithInt(totalStars, "MeetingEnded(templateSlug=", templateSlug, ", totalStars=", ", durationSec=");
        return HashUtils.finishWithInt(sb, durationSec, ")");
    }
}
