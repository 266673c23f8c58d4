/*
 * Immutable state of a progress overview screen, with forty-two values covering the week summary,
 * activity grid, mistakes, meetings and pronunciation data. The constructor rejects null for
 * eleven reference parameters and stores everything as given. Three read-only helpers derive
 * values from those fields: the active-day count of the row holding today, unfixed mistakes sorted
 * by count, and a mistake-progress summary. The static copy method builds a changed instance from
 * an original plus two bitmasks. Equality and hashing cover every field, so two states built from
 * the same values compare equal.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Fields follow the constructor's parameter order, and copy, equals, hashCode and toString all
 * walk them in that same order, so a new field has to be added at the same spot in each of them.
 */
public final class ProgressOverviewUiState {

    /**
     * Must not be null, because the constructor checks it. equals compares it with == and toString
     * prints it under the label loadPhase.
     */
    public final LoadPhase phase;
    public final String weekLabel;

    /**
     * Boxed, so it may be null. equals uses a null-aware comparison and hashCode gives null the
     * value 0.
     */
    public final Integer weekNumber;
    public final Integer fluencyDeltaPct;
    public final boolean fluencyBasisIsMeetings;
    /**
     * Must not be null, because the constructor checks it. hashCode calls its hashCode directly.
     */
    public final ImmutableList sparkline;
    public final String nextFocus;
    public final String nextFocusEnglish;
    /**
     * Primitive ints like this one are compared with == in equals and added to the hash as they
     * are.
     */
    public final int meetingCountWeek;
    public final int starsEarnedWeek;
    public final int mistakesDeltaPct;

    /**
     * countActiveDays returns null unless this is exactly LoadState.Ready, and equals compares it
     * with ==.
     */
    public final LoadState activityStatus;
    /**
     * May be null, in which case countActiveDays returns null.
     */
    public final GridData activityGrid;
    public final StreakInfo streak;

    public final int voiceMinutesWeek;
    public final ImmutableList lookedUpPhrases;
    public final ImmutableList meetingBreakdown;

    public final BiggestWinUi biggestWin;

    public final ImmutableList coworkers;

    /**
     * Nullable, and copied, compared and printed like the other nullable strings.
     */
    public final String weekError;

    public final LocalDate currentWeekStart;

    /**
     * While this is true, getMistakeProgress returns null whatever the list holds.
     */
    public final boolean mistakesLoading;
    /**
     * Must not be null. getUnresolvedMistakes casts each element to MistakeRowUi, and
     * getMistakeProgress uses its size as the total.
     */
    public final ImmutableList mistakes;
    /**
     * getMistakeProgress passes this value through as it is and does not recount it from the list.
     */
    public final int activeMistakeCount;
    public final int fixedMistakeCount;
    public final int fixedThisWeekCount;
    /**
     * A non-null value makes getMistakeProgress return null.
     */
    public final String mistakesError;
    /**
     * Must not be null, because the constructor checks it.
     */
    public final DeckSummary todayDeck;
    public final DeckMixSummary todayDeckMix;
    /**
     * Must not be null, and equals compares it with ==.
     */
    public final LoadStatus meetingsStatus;
    /**
     * Must not be null, because the constructor checks it.
     */
    public final ImmutableList openMeetings;
    public final ActivitySignals activitySignals;
    public final boolean callLocked;
    public final boolean meetingLocked;
    public final PhonemeFocus phonemeFocus;

    public ProgressOverviewUiState(
            final LoadPhase phase,
            final String weekLabel,
            final Integer weekNumber,
            final Integer fluencyDeltaPct,
            final boolean fluencyBasisIsMeetings,
            final ImmutableList sparkline,
            final String nextFocus,
            final String nextFocusEnglish,
            final int meetingCountWeek,
            final int starsEarnedWeek,
            final int mistakesDeltaPct,
            final LoadState activityStatus,
            final GridData activityGrid,
            final StreakInfo streak,
            final int voiceMinutesWeek,
            final ImmutableList lookedUpPhrases,
            final ImmutableList meetingBreakdown,
            final BiggestWinUi biggestWin,
            final ImmutableList coworkers,
            final String weekError,
            final LocalDate currentWeekStart,
            final boolean mistakesLoading,
            final ImmutableList mistakes,
            final int activeMistakeCount,
            final int fixedMistakeCount,
            final int fixedThisWeekCount,
            final String mistakesError,
            final DeckSummary todayDeck,
            final DeckMixSummary todayDeckMix,
            final LoadStatus meetingsStatus,
            final ImmutableList openMeetings,
            final ActivitySignals activitySignals,
            final boolean callLocked,
            final boolean meetingLocked,
            final PhonemeFocus phonemeFocus,
            final long clockMs,
            final boolean pronunciationLoading,
            final ImmutableList pronunciationSessions,
            final PhonemeStats phonemeStats,
            final String pronunciationSessionsError,
            final String phonemeStatsError,
            final boolean digestFresh
    ) {
        // These eleven checks are the only null checks, and hashCode calls hashCode on exactly
        // these fields without a guard. A field made nullable would need the null-to-0 form in
        // hashCode too.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(sparkline, "sparkline");
        Intrinsics.checkNotNullParameter(activityStatus, "activityStatus");
        Intrinsics.checkNotNullParameter(lookedUpPhrases, "lookedUpPhrases");
        Intrinsics.checkNotNullParameter(meetingBreakdown, "meetingBreakdown");
        Intrinsics.checkNotNullParameter(coworkers, "coworkers");
        Intrinsics.checkNotNullParameter(mistakes, "mistakes");
        Intrinsics.checkNotNullParameter(todayDeck, "todayDeck");
        Intrinsics.checkNotNullParameter(meetingsStatus, "meetingsStatus");
        Intrinsics.checkNotNullParameter(openMeetings, "openMeetings");
        Intrinsics.checkNotNullParameter(pronunciationSessions, "pronunciationSessions");
        // Every parameter, including the six fields declared below the constructor, is assigned
        // here and never changed afterwards.
        this.phase = phase;
        this.weekLabel = weekLabel;
        this.weekNumber = weekNumber;
        this.fluencyDeltaPct = fluencyDeltaPct;
        this.fluencyBasisIsMeetings = fluencyBasisIsMeetings;
        this.sparkline = sparkline;
        this.nextFocus = nextFocus;
        this.nextFocusEnglish = nextFocusEnglish;
        this.meetingCountWeek = meetingCountWeek;
        this.starsEarnedWeek = starsEarnedWeek;
        this.mistakesDeltaPct = mistakesDeltaPct;
        this.activityStatus = activityStatus;
        this.activityGrid = activityGrid;
        this.streak = streak;
        this.voiceMinutesWeek = voiceMinutesWeek;
        this.lookedUpPhrases = lookedUpPhrases;
        this.meetingBreakdown = meetingBreakdown;
        this.biggestWin = biggestWin;
        this.coworkers = coworkers;
        this.weekError = weekError;
        this.currentWeekStart = currentWeekStart;
        this.mistakesLoading = mistakesLoading;
        this.mistakes = mistakes;
        this.activeMistakeCount = activeMistakeCount;
        this.fixedMistakeCount = fixedMistakeCount;
        this.fixedThisWeekCount = fixedThisWeekCount;
        this.mistakesError = mistakesError;
        this.todayDeck = todayDeck;
        this.todayDeckMix = todayDeckMix;
        this.meetingsStatus = meetingsStatus;
        this.openMeetings = openMeetings;
        this.activitySignals = activitySignals;
        this.callLocked = callLocked;
        this.meetingLocked = meetingLocked;
        this.phonemeFocus = phonemeFocus;
        this.clockMs = clockMs;
        this.pronunciationLoading = pronunciationLoading;
        this.pronunciationSessions = pronunciationSessions;
        this.phonemeStats = phonemeStats;
        this.pronunciationSessionsError = pronunciationSessionsError;
        this.phonemeStatsError = phonemeStatsError;
        this.digestFresh = digestFresh;
    }

    /**
     * Declared after the constructor but still assigned in it. equals compares it with ==, and
     * hashCode mixes it in with Long.hashCode.
     */
    public final long clockMs;

    public final boolean pronunciationLoading;
    public final ImmutableList pronunciationSessions;
    public final PhonemeStats phonemeStats;
    public final String pronunciationSessionsError;
    public final String phonemeStatsError;

    /**
     * Compared with == and hashed with Boolean.hashCode, the same as the other boolean flags.
     */
    public final boolean digestFresh;

    // In the latest row that holds today, counts the days that are not in the
    // future and do not have zero minutes.
    public final Integer countActiveDays() {
        // No value is given while activity data is not ready, or when the grid or its rows are
        // null.
        if (activityStatus != LoadState.Ready) return null;
        final GridData grid = activityGrid;
        if (grid == null) return null;
        final List rows = grid.rows;
        if (rows == null) return null;
        Object latest = null;
        // Starting the iterator at rows.size() and calling previous walks from the last row back
        // to the first, so when several rows contain a today day, the latest one wins.
        final ListIterator it = rows.listIterator(rows.size());
        search:
        while (it.hasPrevious()) {
            final Object o = it.previous();
            final ImmutableList days = ((WeekRow) o).days;
            // Rows with no days cannot contain today, so they are skipped.
            if (days.isEmpty()) continue;
            final Iterator dayIt = days.iterator();
            while (dayIt.hasNext()) {
                if (((DayData) dayIt.next()).isToday) {
                    latest = o;
                    // The labelled break leaves both the day loop and the row loop as soon as a
                    // today day is found.
                    break search;
                }
            }
        }
        final WeekRow thisWeek = (WeekRow) latest;
        // When no row has a day marked isToday, the result is null rather than 0.
        if (thisWeek == null) return null;
        final ImmutableList days = thisWeek.days;
        int n = 0;
        if (!days.isEmpty()) {
            for (final DayData d : (Iterable<DayData>) days) {
                // Only a non-null count equal to 0 excludes a day, so a null count still counts as
                // active. For days with count 3, count 0, count null and a placeholder, n ends at
                // 2.
                if (!d.placeholder && !(d.count != null && d.count == 0)) {
                    // If the increment wraps past Integer.MAX_VALUE, the Kotlin count-overflow
                    // helper throws. The throw null after it only satisfies the compiler.
                    if (++n < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return n;
    }

    /**
     * Builds a new list of the MistakeRowUi entries whose isFixed is false, then returns a sorted
     * copy of it. The mistakes field itself is left unchanged.
     */
    public final List getUnresolvedMistakes() {
        final Collection dst = new ArrayList();
        final Iterator it = mistakes.iterator();
        while (it.hasNext()) {
            final Object e = it.next();
            if (!((MistakeRowUi) e).isFixed) dst.add(e);
        }
        // Comparing b to a gives descending order by count, so counts 2, 5, 3 come out as 5, 3, 2.
        // sortedWith is stable, so rows with equal counts keep their list order.
        final Comparator natural = (a, b) -> Integer.compare(((MistakeRowUi) b).count, ((MistakeRowUi) a).count);
        return CollectionsKt.sortedWith(dst, natural);
    }

    // Fixed, total and active mistake counts once the mistakes loaded without error.
    public final FixedPractice getMistakeProgress() {
        // No summary is given while mistakes are loading or after an error.
        if (mistakesLoading || mistakesError != null) return null;
        final List list = mistakes;
        // An empty list also gives null, so a summary always has a total of at least 1.
        if (list.isEmpty()) return null;
        // The arguments are fixed count, total list size (fixed and unfixed rows alike) and active
        // count, in that order.
        return new FixedPractice(
            fixedMistakeCount,
            list.size(),
            activeMistakeCount
        );
    }

    // Each bit set in mask1/mask2 keeps the original's value for that field.
    public static ProgressOverviewUiState copy(
            final ProgressOverviewUiState original,
            LoadPhase phase,
            String weekLabel,
            Integer weekNumber,
            Integer fluencyDeltaPct,
            boolean fluencyBasisIsMeetings,
            ImmutableList sparkline,
            String nextFocus,
            String nextFocusEnglish,
            int meetingCountWeek,
            int starsEarnedWeek,
            int mistakesDeltaPct,
            LoadState activityStatus,
            GridData activityGrid,
            StreakInfo streak,
            int voiceMinutesWeek,
            ImmutableList lookedUpPhrases,
            ImmutableList meetingBreakdown,
            BiggestWinUi biggestWin,
            ImmutableList coworkers,
            String weekError,
            LocalDate currentWeekStart,
            boolean mistakesLoading,
            ImmutableList mistakes,
            int activeMistakeCount,
            int fixedMistakeCount,
            int fixedThisWeekCount,
            String mistakesError,
            DeckSummary todayDeck,
            DeckMixSummary todayDeckMix,
            LoadStatus meetingsStatus,
            ImmutableList openMeetings,
            ActivitySignals activitySignals,
            boolean callLocked,
            boolean meetingLocked,
            PhonemeFocus phonemeFocus,
            long clockMs,
            boolean pronunciationLoading,
            ImmutableList pronunciationSessions,
            PhonemeStats phonemeStats,
            String pronunciationSessionsError,
            String phonemeStatsError,
            boolean digestFresh,
            final int mask1,
            final int mask2
    ) {
        // Locals hold the two lists so that the mask checks below can replace them with the
        // original's lists.
        ImmutableList mistakesList = mistakes;
        ImmutableList openMeetingsList = openMeetings;
        // mask1 covers the first 32 fields, from phase to activitySignals, one bit each in
        // declaration order. For example, mask1 = 0xFFFFFFFE with mask2 = 0x3FF keeps everything
        // except phase, which takes the passed value.
        if ((mask1 & 0x1) != 0) phase = original.phase;
        if ((mask1 & 0x2) != 0) weekLabel = original.weekLabel;
        if ((mask1 & 0x4) != 0) weekNumber = original.weekNumber;
        if ((mask1 & 0x8) != 0) fluencyDeltaPct = original.fluencyDeltaPct;
        if ((mask1 & 0x10) != 0) fluencyBasisIsMeetings = original.fluencyBasisIsMeetings;
        if ((mask1 & 0x20) != 0) sparkline = original.sparkline;
        if ((mask1 & 0x40) != 0) nextFocus = original.nextFocus;
        if ((mask1 & 0x80) != 0) nextFocusEnglish = original.nextFocusEnglish;
        if ((mask1 & 0x100) != 0) meetingCountWeek = original.meetingCountWeek;
        if ((mask1 & 0x200) != 0) starsEarnedWeek = original.starsEarnedWeek;
        if ((mask1 & 0x400) != 0) mistakesDeltaPct = original.mistakesDeltaPct;
        if ((mask1 & 0x800) != 0) activityStatus = original.activityStatus;
        if ((mask1 & 0x1000) != 0) activityGrid = original.activityGrid;
        if ((mask1 & 0x2000) != 0) streak = original.streak;
        if ((mask1 & 0x4000) != 0) voiceMinutesWeek = original.voiceMinutesWeek;
        if ((mask1 & 0x8000) != 0) lookedUpPhrases = original.lookedUpPhrases;
        if ((mask1 & 0x10000) != 0) meetingBreakdown = original.meetingBreakdown;
        if ((mask1 & 0x20000) != 0) biggestWin = original.biggestWin;
        if ((mask1 & 0x40000) != 0) coworkers = original.coworkers;
        if ((mask1 & 0x80000) != 0) weekError = original.weekError;
        if ((mask1 & 0x100000) != 0) currentWeekStart = original.currentWeekStart;
        if ((mask1 & 0x200000) != 0) mistakesLoading = original.mistakesLoading;
        if ((mask1 & 0x400000) != 0) mistakesList = original.mistakes;
        if ((mask1 & 0x800000) != 0) activeMistakeCount = original.activeMistakeCount;
        if ((mask1 & 0x1000000) != 0) fixedMistakeCount = original.fixedMistakeCount;
        if ((mask1 & 0x2000000) != 0) fixedThisWeekCount = original.fixedThisWeekCount;
        if ((mask1 & 0x4000000) != 0) mistakesError = original.mistakesError;
        if ((mask1 & 0x8000000) != 0) todayDeck = original.todayDeck;
        if ((mask1 & 0x10000000) != 0) todayDeckMix = original.todayDeckMix;
        if ((mask1 & 0x20000000) != 0) meetingsStatus = original.meetingsStatus;
        if ((mask1 & 0x40000000) != 0) openMeetingsList = original.openMeetings;
        // 0x80000000 is the int sign bit. Testing it with & and != 0 still works even though the
        // mask is negative.
        if ((mask1 & 0x80000000) != 0) activitySignals = original.activitySignals;
        // mask2 covers the last 10 fields, from callLocked to digestFresh, in bits 0x1 to 0x200.
        if ((mask2 & 0x1) != 0) callLocked = original.callLocked;
        if ((mask2 & 0x2) != 0) meetingLocked = original.meetingLocked;
        if ((mask2 & 0x4) != 0) phonemeFocus = original.phonemeFocus;
        if ((mask2 & 0x8) != 0) clockMs = original.clockMs;
        if ((mask2 & 0x10) != 0) pronunciationLoading = original.pronunciationLoading;
        if ((mask2 & 0x20) != 0) pronunciationSessions = original.pronunciationSessions;
        if ((mask2 & 0x40) != 0) phonemeStats = original.phonemeStats;
        if ((mask2 & 0x80) != 0) pronunciationSessionsError = original.pronunciationSessionsError;
        if ((mask2 & 0x100) != 0) phonemeStatsError = original.phonemeStatsError;
        if ((mask2 & 0x200) != 0) digestFresh = original.digestFresh;
        // The constructor runs its null checks again, so passing null for a required field with
        // its mask bit clear throws here.
        return new ProgressOverviewUiState(
            phase,
            weekLabel,
            weekNumber,
            fluencyDeltaPct,
            fluencyBasisIsMeetings,
            sparkline,
            nextFocus,
            nextFocusEnglish,
            meetingCountWeek,
            starsEarnedWeek,
            mistakesDeltaPct,
            activityStatus,
            activityGrid,
            streak,
            voiceMinutesWeek,
            lookedUpPhrases,
            meetingBreakdown,
            biggestWin,
            coworkers,
            weekError,
            currentWeekStart,
            mistakesLoading,
            mistakesList,
            activeMistakeCount,
            fixedMistakeCount,
            fixedThisWeekCount,
            mistakesError,
            todayDeck,
            todayDeckMix,
            meetingsStatus,
            openMeetingsList,
            activitySignals,
            callLocked,
            meetingLocked,
            phonemeFocus,
            clockMs,
            pronunciationLoading,
            pronunciationSessions,
            phonemeStats,
            pronunciationSessionsError,
            phonemeStatsError,
            digestFresh
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressOverviewUiState)) return false;
        final ProgressOverviewUiState o = (ProgressOverviewUiState) other;
        // Fields with == are primitives or the three status values compared by reference. All
        // other fields use Intrinsics.areEqual, which treats two nulls as equal.
        return phase == o.phase &&
                Intrinsics.areEqual(weekLabel, o.weekLabel) &&
                Intrinsics.areEqual(weekNumber, o.weekNumber) &&
                Intrinsics.areEqual(fluencyDeltaPct, o.fluencyDeltaPct) &&
                fluencyBasisIsMeetings == o.fluencyBasisIsMeetings &&
                Intrinsics.areEqual(sparkline, o.sparkline) &&
                Intrinsics.areEqual(nextFocus, o.nextFocus) &&
                Intrinsics.areEqual(nextFocusEnglish, o.nextFocusEnglish) &&
                meetingCountWeek == o.meetingCountWeek &&
                starsEarnedWeek == o.starsEarnedWeek &&
                mistakesDeltaPct == o.mistakesDeltaPct &&
                activityStatus == o.activityStatus &&
                Intrinsics.areEqual(activityGrid, o.activityGrid) &&
                Intrinsics.areEqual(streak, o.streak) &&
                voiceMinutesWeek == o.voiceMinutesWeek &&
                Intrinsics.areEqual(lookedUpPhrases, o.lookedUpPhrases) &&
                Intrinsics.areEqual(meetingBreakdown, o.meetingBreakdown) &&
                Intrinsics.areEqual(biggestWin, o.biggestWin) &&
                Intrinsics.areEqual(coworkers, o.coworkers) &&
                Intrinsics.areEqual(weekError, o.weekError) &&
                Intrinsics.areEqual(currentWeekStart, o.currentWeekStart) &&
                mistakesLoading == o.mistakesLoading &&
                Intrinsics.areEqual(mistakes, o.mistakes) &&
                activeMistakeCount == o.activeMistakeCount &&
                fixedMistakeCount == o.fixedMistakeCount &&
                fixedThisWeekCount == o.fixedThisWeekCount &&
                Intrinsics.areEqual(mistakesError, o.mistakesError) &&
                Intrinsics.areEqual(todayDeck, o.todayDeck) &&
                Intrinsics.areEqual(todayDeckMix, o.todayDeckMix) &&
                meetingsStatus == o.meetingsStatus &&
                Intrinsics.areEqual(openMeetings, o.openMeetings) &&
                Intrinsics.areEqual(activitySignals, o.activitySignals) &&
                callLocked == o.callLocked &&
                meetingLocked == o.meetingLocked &&
                Intrinsics.areEqual(phonemeFocus, o.phonemeFocus) &&
                clockMs == o.clockMs &&
                pronunciationLoading == o.pronunciationLoading &&
                Intrinsics.areEqual(pronunciationSessions, o.pronunciationSessions) &&
                Intrinsics.areEqual(phonemeStats, o.phonemeStats) &&
                Intrinsics.areEqual(pronunciationSessionsError, o.pronunciationSessionsError) &&
                Intrinsics.areEqual(phonemeStatsError, o.phonemeStatsError) &&
                digestFresh == o.digestFresh;
    }

    @Override
    public int hashCode() {
        // Starts from phase and, for each later field in declaration order, multiplies by 31 and
        // adds that field's hash, with nullable fields adding 0 when null. This stays in step with
        // equals, because every field that equals compares is hashed here.
        int h = phase.hashCode();
        h = h * 31 + (weekLabel == null ? 0 : weekLabel.hashCode());
        h = h * 31 + (weekNumber == null ? 0 : weekNumber.hashCode());
        h = h * 31 + (fluencyDeltaPct == null ? 0 : fluencyDeltaPct.hashCode());
        h = h * 31 + Boolean.hashCode(fluencyBasisIsMeetings);
        h = h * 31 + sparkline.hashCode();
        h = h * 31 + (nextFocus == null ? 0 : nextFocus.hashCode());
        h = h * 31 + (nextFocusEnglish == null ? 0 : nextFocusEnglish.hashCode());
        h = h * 31 + meetingCountWeek;
        h = h * 31 + starsEarnedWeek;
        h = h * 31 + mistakesDeltaPct;
        h = h * 31 + activityStatus.hashCode();
        h = h * 31 + (activityGrid == null ? 0 : activityGrid.hashCode());
        h = h * 31 + (streak == null ? 0 : streak.hashCode());
        h = h * 31 + voiceMinutesWeek;
        h = h * 31 + lookedUpPhrases.hashCode();
        h = h * 31 + meetingBreakdown.hashCode();
        h = h * 31 + (biggestWin == null ? 0 : biggestWin.hashCode());
        h = h * 31 + coworkers.hashCode();
        h = h * 31 + (weekError == null ? 0 : weekError.hashCode());
        h = h * 31 + (currentWeekStart == null ? 0 : currentWeekStart.hashCode());
        h = h * 31 + Boolean.hashCode(mistakesLoading);
        h = h * 31 + mistakes.hashCode();
        h = h * 31 + activeMistakeCount;
        h = h * 31 + fixedMistakeCount;
        h = h * 31 + fixedThisWeekCount;
        h = h * 31 + (mistakesError == null ? 0 : mistakesError.hashCode());
        h = h * 31 + todayDeck.hashCode();
        h = h * 31 + (todayDeckMix == null ? 0 : todayDeckMix.hashCode());
        h = h * 31 + meetingsStatus.hashCode();
        h = h * 31 + openMeetings.hashCode();
        h = h * 31 + (activitySignals == null ? 0 : activitySignals.hashCode());
        h = h * 31 + Boolean.hashCode(callLocked);
        h = h * 31 + Boolean.hashCode(meetingLocked);
        h = h * 31 + (phonemeFocus == null ? 0 : phonemeFocus.hashCode());
        h = h * 31 + Long.hashCode(clockMs);
        h = h * 31 + Boolean.hashCode(pronunciationLoading);
        h = h * 31 + pronunciationSessions.hashCode();
        h = h * 31 + (phonemeStats == null ? 0 : phonemeStats.hashCode());
        h = h * 31 + (pronunciationSessionsError == null ? 0 : pronunciationSessionsError.hashCode());
        h = h * 31 + (phonemeStatsError == null ? 0 : phonemeStatsError.hashCode());
        h = h * 31 + Boolean.hashCode(digestFresh);
        return h;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Lists every field as name=value in declaration order, printing phase under the label
        // loadPhase and nulls as the text null.
        sb.append("ProgressOverviewUiState(loadPhase=").append(phase).append(", weekLabel=").append(weekLabel)
          .append(", weekNumber=").append(weekNumber).append(", fluencyDeltaPct=").append(fluencyDeltaPct)
          .append(", fluencyBasisIsMeetings=").append(fluencyBasisIsMeetings).append(", sparkline=").append(sparkline)
          .append(", nextFocus=").append(nextFocus).append(", nextFocusEnglish=").append(nextFocusEnglish)
          .append(", meetingCountWeek=").append(meetingCountWeek).append(", starsEarnedWeek=").append(starsEarnedWeek)
          .append(", mistakesDeltaPct=").append(mistakesDeltaPct).append(", activityStatus=").append(activityStatus)
          .append(", activityGrid=").append(activityGrid).append(", streak=").append(streak)
          .append(", voiceMinutesWeek=").append(voiceMinutesWeek).append(", lookedUpPhrases=").append(lookedUpPhrases)
          .append(", meetingBreakdown=").append(meetingBreakdown).append(", biggestWin=").append(biggestWin)
          .append(", coworkers=").append(coworkers).append(", weekError=").append(weekError)
          .append(", currentWeekStart=").append(currentWeekStart).append(", mistakesLoading=").append(mistakesLoading)
          .append(", mistakes=").append(mistakes).append(", activeMistakeCount=").append(activeMistakeCount)
          .append(", fixedMistakeCount=").append(fixedMistakeCount).append(", fixedThisWeekCount=").append(fixedThisWeekCount)
          .append(", mistakesError=").append(mistakesError).append(", todayDeck=").append(todayDeck)
          .append(", todayDeckMix=").append(todayDeckMix).append(", meetingsStatus=").append(meetingsStatus)
          .append(", openMeetings=").append(openMeetings).append(", activitySignals=").append(activitySignals)
          .append(", callLocked=").append(callLocked).append(", meetingLocked=").append(meetingLocked)
          .append(", phonemeFocus=").append(phonemeFocus)
          .append(", clockMs=").append(clockMs)
          .append(", pronunciationLoading=").append(pronunciationLoading)
          .append(", pronunciationSessions=").append(pronunciationSessions)
          .append(", phonemeStats=").append(phonemeStats)
          .append(", pronunciationSessionsError=").append(pronunciationSessionsError)
          .append(", phonemeStatsError=").append(phonemeStatsError)
          .append(", digestFresh=").append(digestFresh).append(')');
        return sb.toString();
    }

    /**
     * One shared TrendMapper instance, created when this class is initialised.
     */
    public static final TrendMapper Companion = new TrendMapper();

}
