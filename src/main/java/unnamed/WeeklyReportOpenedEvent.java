/*
 * Analytics event for opening the weekly report, sending a week_start parameter that the
 * constructor fixes to the same value it stores in weekStart.
 */
package unnamed;

import java.util.Collections;

public final class WeeklyReportOpenedEvent extends AnalyticsEvent {
    public static final WeeklyReportOpenedCompanion Companion = new WeeklyReportOpenedCompanion();
    public final String weekStart;

    public WeeklyReportOpenedEvent() {
        super("weekly_report_opened", Collections.singletonMap("week_start", ""));
        this.weekStart = "";
    }

    /**
     * The only constructor sets one fixed weekStart, so any two instances compare equal and hash
     * alike.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WeeklyReportOpenedEvent)) {
            return false;
        }
        WeeklyReportOpenedEvent that = (WeeklyReportOpenedEvent) other;
        return ExpressionRevaluationState.areEqual(this.weekStart, that.weekStart);
    }

    public final int hashCode() {
        return this.weekStart.hashCode();
    }

    public final String toString() {
        return SessionFailedEvent.concat("WeeklyReportOpened(weekStart=", this.weekStart, ")");
    }
}
