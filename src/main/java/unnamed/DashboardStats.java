/*
 * Holds the dashboard's figures as eleven public final fields: a week delta, voice minutes and
 * meeting counts for today and the week, pending missions, star totals, activity days, a
 * calibration flag and the last voice call's time. equals, hashCode and toString are written out
 * over all eleven. EMPTY is the instance with every count zero, no days and no call time.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class DashboardStats {
    /** Stats before the first fetch: all counts zero, no activity days, no last call. */
    public static final DashboardStats EMPTY = new DashboardStats(0.0, 0, 0, 0, 0, 0, 0, 0, java.util.Collections.emptyList(), false, null);

    public final double weekDelta;
    public final int voiceMinutesToday;
    public final int voiceMinutesWeek;
    public final int meetingCountToday;
    public final int meetingCountWeek;
    public final int pendingMissions;
    public final int totalStarsEarned;
    public final int starsThisWeek;
    /**
     * A raw List: its element type is not checked here, and equals compares it element by element.
     */
    public final List activityDays;
    public final boolean fluencyCalibrated;
    /**
     * Boxed so it can be null, as in EMPTY, which is why equals and hashCode go through Objects.
     */
    public final Long lastVoiceCallMillis;

    /**
     * Stores the arguments as given, with no range or null checks, so negative counts are kept.
     */
    public DashboardStats(double weekDelta, int voiceMinutesToday, int voiceMinutesWeek, int meetingCountToday, int meetingCountWeek, int pendingMissions, int totalStarsEarned, int starsThisWeek, List activityDays, boolean fluencyCalibrated, Long lastVoiceCallMillis) {
        this.weekDelta = weekDelta;
        this.voiceMinutesToday = voiceMinutesToday;
        this.voiceMinutesWeek = voiceMinutesWeek;
        this.meetingCountToday = meetingCountToday;
        this.meetingCountWeek = meetingCountWeek;
        this.pendingMissions = pendingMissions;
        this.totalStarsEarned = totalStarsEarned;
        this.starsThisWeek = starsThisWeek;
        this.activityDays = activityDays;
        this.fluencyCalibrated = fluencyCalibrated;
        this.lastVoiceCallMillis = lastVoiceCallMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardStats)) {
            return false;
        }
        DashboardStats o = (DashboardStats) other;
        // Uses Double.compare, not ==, so NaN deltas count as equal and 0.0 differs from -0.0,
        // matching Double.hashCode below.
        return Double.compare(weekDelta, o.weekDelta) == 0
                && voiceMinutesToday == o.voiceMinutesToday
                && voiceMinutesWeek == o.voiceMinutesWeek
                && meetingCountToday == o.meetingCountToday
                && meetingCountWeek == o.meetingCountWeek
                && pendingMissions == o.pendingMissions
                && totalStarsEarned == o.totalStarsEarned
                && starsThisWeek == o.starsThisWeek
                && Objects.equals(activityDays, o.activityDays)
                && fluencyCalibrated == o.fluencyCalibrated
                && Objects.equals(lastVoiceCallMillis, o.lastVoiceCallMillis);
    }

    @Override
    public int hashCode() {
        // Starts from Double.hashCode of the delta and folds in each later field in equals' order,
        // with a factor of 31.
        int result = Double.hashCode(weekDelta);
        result = result * 31 + Integer.hashCode(voiceMinutesToday);
        result = result * 31 + Integer.hashCode(voiceMinutesWeek);
        result = result * 31 + Integer.hashCode(meetingCountToday);
        result = result * 31 + Integer.hashCode(meetingCountWeek);
        result = result * 31 + Integer.hashCode(pendingMissions);
        result = result * 31 + Integer.hashCode(totalStarsEarned);
        result = result * 31 + Integer.hashCode(starsThisWeek);
        result = result * 31 + Objects.hashCode(activityDays);
        result = result * 31 + Boolean.hashCode(fluencyCalibrated);
        result = result * 31 + Objects.hashCode(lastVoiceCallMillis);
        return result;
    }

    @Override
    public String toString() {
        return "DashboardStats(weekDelta=" + weekDelta + ", voiceMinutesToday=" + voiceMinutesToday + ", voiceMinutesWeek=" + voiceMinutesWeek + ", meetingCountToday=" + meetingCountToday + ", meetingCountWeek=" + meetingCountWeek + ", pendingMissions=" + pendingMissions + ", totalStarsEarned=" + totalStarsEarned + ", starsThisWeek=" + starsThisWeek + ", activityDays=" + activityDays + ", fluencyCalibrated=" + fluencyCalibrated + ", lastVoiceCallMillis=" + lastVoiceCallMillis + ")";
    }
}
