package unnamed

import com.fennolor.aimatee.R
import kotlinx.collections.immutable.ImmutableList

/** What the meeting calendar shows: its sections, the quota left and the schedule sheet's draft. */
data class MeetingCalendarState(
    val isLoading: Boolean,
    /** Meetings the plan still allows (meetingsCap - meetingsUsed). */
    val remainingQuota: Int,
    val todayMeetings: ImmutableList<GridItem>,
    val upcomingMeetings: ImmutableList<GridItem>,
    val pastMeetings: ImmutableList<GridItem>,
    val isRefreshing: Boolean,
    val isScheduleSheetVisible: Boolean,
    val availableKinds: ImmutableList<MeetingKind>,
    val meetingType: MeetingKind?,
    val selectedCrew: ImmutableList<CrewMember>,
    val note: String,
    val customSetupDraft: CustomSetupDraft,
    val goalPresets: GoalPresetSet?,
    val customWarnMessage: String?,
    val goalSuggestions: GoalSuggestionState,
    val crew: ImmutableList<CrewMember>,
    val interviewSetup: TaskState,
    val isScheduling: Boolean,
    val viewMode: CalendarViewMode,
    val pendingDeleteId: String?,
    val errorMessage: String?,
    val infoMessage: String?,
    /** Which of [MeetingCalendarViewModel.SLOT_OFFSETS_MIN] the new meeting starts at. */
    val slotIndex: Int = 0,
    /** The kind a schedule request was refused for by the plan or the quota; the screen offers the upgrade. */
    val quotaBlockedKind: MeetingKind? = null,
)

/** The interview part of the schedule sheet. */
data class TaskState(val position: String = "")

data class GoalSuggestionResult(val goals: List<String>, val selectedGoal: String?)

data class GoalSuggestionState(
    val result: GoalSuggestionResult? = null,
    val selectedGoal: String? = null,
    val isLoading: Boolean = false,
    val status: GoalSuggestStatus? = null,
)

/** Why a goal suggestion failed, in the order of the setup's error strings. */
enum class GoalSuggestStatus { LOCKED, RATE_LIMITED, FAILED }

enum class CalendarViewMode { DEFAULT }

enum class CalendarSection { Today, ThisWeek, Upcoming, Past }

/** One row of the calendar, in the order [MeetingCalendarViewModel.toCalendarItem] builds it. */
data class GridItem(
    val id: String,
    val kind: MeetingKind,
    val kindLabel: String,
    val persona: Level2,
    val monthLabel: String,
    val dayLabel: String,
    val timeLabel: String,
    val relativeTime: String,
    val durationLabel: String,
    val section: CalendarSection,
    val attendeeCount: Int,
    val urgent: Boolean,
    val outcomeLabel: String?,
)

object MeetingKindLabels {
    @JvmStatic
    fun getMeetingKindLabel(kind: MeetingKind): Int = when (kind) {
        MeetingKind.SPRINT_PLANNING -> R.string.today_meeting_kind_sprint_planning
        MeetingKind.INTERVIEW -> R.string.today_meeting_kind_interview
        MeetingKind.CUSTOM -> R.string.today_meeting_kind_custom
    }
}
