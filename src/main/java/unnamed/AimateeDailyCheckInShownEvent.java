/*
 * Defines a single analytics event with no properties, exposed as the constant
 * DAILY_CHECK_IN_SHOWN and built with an empty property map.
 */
package unnamed;

public final class AimateeDailyCheckInShownEvent extends AnalyticsEvent {
    public static final AimateeDailyCheckInShownEvent DAILY_CHECK_IN_SHOWN = new AimateeDailyCheckInShownEvent("aimatee_daily_check_in_shown");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances compare equal, even if they were built with different name strings.
        if (!(obj instanceof AimateeDailyCheckInShownEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed value keeps hashCode consistent with equals, since all instances are equal.
        return 2133133072;
    }

    @Override
    public final String toString() {
        return "AimateeDailyCheckInShown";
    }

    public AimateeDailyCheckInShownEvent(String str) {
        super(str, kotlin.collections.MapsKt.emptyMap());
    }
}
