package unnamed

import java.time.LocalDate
import kotlinx.collections.immutable.ImmutableList

/** Named-argument copy of [ProgressOverviewUiState] for the Kotlin loaders (the Java class has only its masked copy). */
fun ProgressOverviewUiState.copy(
    phase: LoadPhase = this.phase,
    weekLabel: String = this.weekLabel,
    weekNumber: Int? = this.weekNumber,
    fluencyDeltaPct: Int? = this.fluencyDeltaPct,
    fluencyBasisIsMeetings: Boolean = this.fluencyBasisIsMeetings,
    sparkline: ImmutableList<*> = this.sparkline,
    nextFocus: String = this.nextFocus,
    nextFocusEnglish: String = this.nextFocusEnglish,
    meetingCountWeek: Int = this.meetingCountWeek,
    starsEarnedWeek: Int = this.starsEarnedWeek,
    mistakesDeltaPct: Int = this.mistakesDeltaPct,
    activityStatus: LoadState = this.activityStatus,
    activityGrid: GridData? = this.activityGrid,
    streak: StreakInfo? = this.streak,
    voiceMinutesWeek: Int = this.voiceMinutesWeek,
    lookedUpPhrases: ImmutableList<*> = this.lookedUpPhrases,
    meetingBreakdown: ImmutableList<*> = this.meetingBreakdown,
    biggestWin: BiggestWinUi? = this.biggestWin,
    coworkers: ImmutableList<*> = this.coworkers,
    weekError: String? = this.weekError,
    currentWeekStart: LocalDate? = this.currentWeekStart,
    mistakesLoading: Boolean = this.mistakesLoading,
    mistakes: ImmutableList<*> = this.mistakes,
    activeMistakeCount: Int = this.activeMistakeCount,
    fixedMistakeCount: Int = this.fixedMistakeCount,
    fixedThisWeekCount: Int = this.fixedThisWeekCount,
    mistakesError: String? = this.mistakesError,
    todayDeck: DeckSummary = this.todayDeck,
    todayDeckMix: DeckMixSummary? = this.todayDeckMix,
    meetingsStatus: LoadStatus = this.meetingsStatus,
    openMeetings: ImmutableList<*> = this.openMeetings,
    activitySignals: ActivitySignals? = this.activitySignals,
    callLocked: Boolean = this.callLocked,
    meetingLocked: Boolean = this.meetingLocked,
    phonemeFocus: PhonemeFocus? = this.phonemeFocus,
    clockMs: Long = this.clockMs,
    pronunciationLoading: Boolean = this.pronunciationLoading,
    pronunciationSessions: ImmutableList<*> = this.pronunciationSessions,
    phonemeStats: PhonemeStats? = this.phonemeStats,
    pronunciationSessionsError: String? = this.pronunciationSessionsError,
    phonemeStatsError: String? = this.phonemeStatsError,
    digestFresh: Boolean = this.digestFresh,
): ProgressOverviewUiState = ProgressOverviewUiState(
    phase, weekLabel, weekNumber, fluencyDeltaPct, fluencyBasisIsMeetings, sparkline, nextFocus, nextFocusEnglish, meetingCountWeek, starsEarnedWeek, mistakesDeltaPct, activityStatus, activityGrid, streak, voiceMinutesWeek, lookedUpPhrases, meetingBreakdown, biggestWin, coworkers, weekError, currentWeekStart, mistakesLoading, mistakes, activeMistakeCount, fixedMistakeCount, fixedThisWeekCount, mistakesError, todayDeck, todayDeckMix, meetingsStatus, openMeetings, activitySignals, callLocked, meetingLocked, phonemeFocus, clockMs, pronunciationLoading, pronunciationSessions, phonemeStats, pronunciationSessionsError, phonemeStatsError, digestFresh,
)

/** Today's practice deck on the progress overview. */
sealed class DeckSummary {
    object Loading : DeckSummary()
    object Unavailable : DeckSummary()
    data class Ready(@JvmField val deck: DeckSnapshot) : DeckSummary()
}

/** How today's deck is made up; no loader of this version fills it yet. */
class DeckMixSummary

/** The meetings section's load. */
enum class LoadStatus { Loading, Ready, Failed }

/** The activity heatmap: week rows, the weekday header, and how many of the days were active. */
data class GridData(
    @JvmField val rows: ImmutableList<WeekRow>,
    @JvmField val weekdays: ImmutableList<String>,
    @JvmField val activeDays: Int,
    @JvmField val totalDays: Int,
)

/** One week of the heatmap; the first row and each row that starts a month carry the month's name. */
data class WeekRow(@JvmField val days: ImmutableList<DayData>, @JvmField val monthLabel: String)

/** One heatmap cell; a placeholder pads the grid before the first and after the last day. */
data class DayData(
    @JvmField val placeholder: Boolean,
    @JvmField val date: String,
    @JvmField val count: Int?,
    @JvmField val level: Int,
    @JvmField val isToday: Boolean,
    @JvmField val label: String,
)

/** The practice streak: current and best run of days. */
data class StreakInfo(@JvmField val current: Int, @JvmField val best: Int)

/** The dashboard's figures of the day that the weekly report does not carry. */
data class ActivitySignals(
    @JvmField val voiceMinutesToday: Int,
    @JvmField val meetingCountToday: Int,
    @JvmField val pendingMissions: Int,
    @JvmField val fluencyCalibrated: Boolean,
    @JvmField val lastVoiceCallMillis: Long?,
)

/** The sound to work on: the one with the most errors lately. */
data class PhonemeFocus(@JvmField val phoneme: String, @JvmField val count: Int)

/** Mistakes fixed, in all, and still open. */
data class FixedPractice(@JvmField val fixed: Int, @JvmField val total: Int, @JvmField val active: Int)

/** The companion of [ProgressOverviewUiState]. */
class TrendMapper

/** The companion of [WeeklyReportViewModel]. */
class WeeklyReportViewModelCompanion

/** The colour an agent is drawn in, one per agent of the directory. */
enum class ColorKey { SARAH, JAKE, PRIYA, EMMA, CARLOS, ALEX }

/** A phrase the learner looked up this week: how often, the phrase, its gloss and its kind's label. */
data class DeckItemUi(val lookupCount: Int, val phrase: String, val note: String?, val kindLabel: String)

/** One meeting kind of the week: its title, how many were held and the stars earned. */
data class MeetingStatUi(val title: String, val count: Int, val stars: Int)

/** A coworker practised with this week: initials, colour, first name, sessions and stars. */
data class CoworkerUi(val initials: String, val colorKey: ColorKey, val name: String, val count: Int, val stars: Int)
