/*
 * Immutable value holder for one weekly report: week start, fluency change and series, lists of
 * mistakes, unlocks, looked-up phrases, meetings and coworkers, weekly counts, and several
 * optional parts. The constructor rejects null for the eight required references and accepts null
 * for the seven marked optional. equals, hashCode and toString each walk all twenty fields in
 * declaration order, so a field added to one must be added to all three.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class WeeklyReportData {
    public final long weekStart;
    /**
     * Compared with Float.compare in equals, so NaN equals NaN and 0.0 differs from -0.0; hashCode
     * uses floatToIntBits, which treats these cases the same way.
     */
    public final float fluencyDelta;
    /**
     * Required list; it and the other ImmutableList fields are compared through
     * Intrinsics.areEqual and hashed by their own hashCode.
     */
    public final ImmutableList topMistakes;
    public final String nextFocus;
    public final ImmutableList newUnlocks;
    public final ImmutableList lookedUpPhrases;
    /**
     * Boxed so it can be null; equals treats two nulls as equal and hashCode counts a null as 0,
     * as it does for each nullable field.
     */
    public final Integer weekNumber;       // nullable
    public final String weekLabel;         // nullable
    public final Fluency fluency;     // nullable
    public final ImmutableList fluencySeries;
    /**
     * Plain int counts with no range check, so negative values are accepted.
     */
    public final int starsEarnedWeek;
    public final int meetingCountWeek;
    public final int voiceMinutesWeek;
    public final ImmutableList meetingBreakdown;
    public final BiggestWin biggestWin;  // nullable
    public final ImmutableList coworkers;
    public final StorylineUnlock storylineUnlock; // nullable
    public final String nextFocusCode;     // nullable
    /**
     * Raw Map, required like the lists, compared and hashed as a whole.
     */
    public final Map nextFocusParams;
    public final WeekRange weekRange;    // nullable

    /**
     * Reference arguments are stored as given, with no copying, so a mutable Map passed as
     * nextFocusParams stays shared with the caller.
     */
    public WeeklyReportData(long weekStart, float fluencyDelta, ImmutableList topMistakes, String nextFocus,
                            ImmutableList newUnlocks, ImmutableList lookedUpPhrases, Integer weekNumber, String weekLabel,
                            Fluency fluency, ImmutableList fluencySeries, int starsEarnedWeek, int meetingCountWeek,
                            int voiceMinutesWeek, ImmutableList meetingBreakdown, BiggestWin biggestWin,
                            ImmutableList coworkers, StorylineUnlock storylineUnlock, String nextFocusCode,
                            Map nextFocusParams, WeekRange weekRange) {
        // Checks run in parameter order before any assignment, and the first null found names
        // itself in the exception message; primitives and the seven optional fields are not
        // checked.
        if (topMistakes == null) throw new NullPointerException("topMistakes is null");
        if (nextFocus == null) throw new NullPointerException("nextFocus is null");
        if (newUnlocks == null) throw new NullPointerException("newUnlocks is null");
        if (lookedUpPhrases == null) throw new NullPointerException("lookedUpPhrases is null");
        if (fluencySeries == null) throw new NullPointerException("fluencySeries is null");
        if (meetingBreakdown == null) throw new NullPointerException("meetingBreakdown is null");
        if (coworkers == null) throw new NullPointerException("coworkers is null");
        if (nextFocusParams == null) throw new NullPointerException("nextFocusParams is null");
        this.weekStart = weekStart;
        this.fluencyDelta = fluencyDelta;
        this.topMistakes = topMistakes;
        this.nextFocus = nextFocus;
        this.newUnlocks = newUnlocks;
        this.lookedUpPhrases = lookedUpPhrases;
        this.weekNumber = weekNumber;
        this.weekLabel = weekLabel;
        this.fluency = fluency;
        this.fluencySeries = fluencySeries;
        this.starsEarnedWeek = starsEarnedWeek;
        this.meetingCountWeek = meetingCountWeek;
        this.voiceMinutesWeek = voiceMinutesWeek;
        this.meetingBreakdown = meetingBreakdown;
        this.biggestWin = biggestWin;
        this.coworkers = coworkers;
        this.storylineUnlock = storylineUnlock;
        this.nextFocusCode = nextFocusCode;
        this.nextFocusParams = nextFocusParams;
        this.weekRange = weekRange;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeeklyReportData)) return false;
        WeeklyReportData that = (WeeklyReportData) other;
        // Fields are checked in declaration order, and the method returns false at the first
        // difference.
        if (this.weekStart != that.weekStart) return false;
        if (Float.compare(this.fluencyDelta, that.fluencyDelta) != 0) return false;
        if (!Intrinsics.areEqual(this.topMistakes, that.topMistakes)) return false;
        if (!Intrinsics.areEqual(this.nextFocus, that.nextFocus)) return false;
        if (!Intrinsics.areEqual(this.newUnlocks, that.newUnlocks)) return false;
        if (!Intrinsics.areEqual(this.lookedUpPhrases, that.lookedUpPhrases)) return false;
        if (!Intrinsics.areEqual(this.weekNumber, that.weekNumber)) return false;
        if (!Intrinsics.areEqual(this.weekLabel, that.weekLabel)) return false;
        if (!Intrinsics.areEqual(this.fluency, that.fluency)) return false;
        if (!Intrinsics.areEqual(this.fluencySeries, that.fluencySeries)) return false;
        if (this.starsEarnedWeek != that.starsEarnedWeek) return false;
        if (this.meetingCountWeek != that.meetingCountWeek) return false;
        if (this.voiceMinutesWeek != that.voiceMinutesWeek) return false;
        if (!Intrinsics.areEqual(this.meetingBreakdown, that.meetingBreakdown)) return false;
        if (!Intrinsics.areEqual(this.biggestWin, that.biggestWin)) return false;
        if (!Intrinsics.areEqual(this.coworkers, that.coworkers)) return false;
        if (!Intrinsics.areEqual(this.storylineUnlock, that.storylineUnlock)) return false;
        if (!Intrinsics.areEqual(this.nextFocusCode, that.nextFocusCode)) return false;
        if (!Intrinsics.areEqual(this.nextFocusParams, that.nextFocusParams)) return false;
        return Intrinsics.areEqual(this.weekRange, that.weekRange);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier chain over all twenty fields in order: weekStart 5 gives 5, then
        // fluencyDelta 0.0 adds bits 0 for 5*31 = 155. Required references are called directly,
        // relying on the constructor's checks.
        int result = Long.hashCode(this.weekStart);
        // floatToIntBits is used instead of the raw value, so every NaN hashes alike, matching
        // Float.compare in equals.
        result = result * 31 + Float.floatToIntBits(this.fluencyDelta);
        result = result * 31 + this.topMistakes.hashCode();
        result = result * 31 + this.nextFocus.hashCode();
        result = result * 31 + this.newUnlocks.hashCode();
        result = result * 31 + this.lookedUpPhrases.hashCode();
        result = result * 31 + (this.weekNumber == null ? 0 : this.weekNumber.hashCode());
        result = result * 31 + (this.weekLabel == null ? 0 : this.weekLabel.hashCode());
        result = result * 31 + (this.fluency == null ? 0 : this.fluency.hashCode());
        result = result * 31 + this.fluencySeries.hashCode();
        // Integer.hashCode returns the int unchanged, so these three add their raw values.
        result = result * 31 + Integer.hashCode(this.starsEarnedWeek);
        result = result * 31 + Integer.hashCode(this.meetingCountWeek);
        result = result * 31 + Integer.hashCode(this.voiceMinutesWeek);
        result = result * 31 + this.meetingBreakdown.hashCode();
        result = result * 31 + (this.biggestWin == null ? 0 : this.biggestWin.hashCode());
        result = result * 31 + this.coworkers.hashCode();
        result = result * 31 + (this.storylineUnlock == null ? 0 : this.storylineUnlock.hashCode());
        result = result * 31 + (this.nextFocusCode == null ? 0 : this.nextFocusCode.hashCode());
        result = result * 31 + this.nextFocusParams.hashCode();
        result = result * 31 + (this.weekRange == null ? 0 : this.weekRange.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Names every field in declaration order; null optional fields print as null.
        return "WeeklyReport(weekStart=" + this.weekStart + ", fluencyDelta=" + this.fluencyDelta + ", topMistakes=" + this.topMistakes + ", nextFocus=" + this.nextFocus + ", newUnlocks=" + this.newUnlocks + ", lookedUpPhrases=" + this.lookedUpPhrases + ", weekNumber=" + this.weekNumber + ", weekLabel=" + this.weekLabel + ", fluency=" + this.fluency + ", fluencySeries=" + this.fluencySeries + ", starsEarnedWeek=" + this.starsEarnedWeek + ", meetingCountWeek=" + this.meetingCountWeek + ", voiceMinutesWeek=" + this.voiceMinutesWeek + ", meetingBreakdown=" + this.meetingBreakdown + ", biggestWin=" + this.biggestWin + ", coworkers=" + this.coworkers + ", storylineUnlock=" + this.storylineUnlock + ", nextFocusCode=" + this.nextFocusCode + ", nextFocusParams=" + this.nextFocusParams + ", weekRange=" + this.weekRange + ")";
    }
}
