package unnamed

/** The meeting domain types the meeting use cases, the repository and the calendar name. */

/** Kinds of meeting; the server's `source`. */
enum class MeetingKind { SPRINT_PLANNING, INTERVIEW, CUSTOM }

/** Meeting length; [size] is the server's `size`. */
enum class MeetingDepth(val size: String) { FULL("STANDARD") }

/** Difficulty of goals and of custom or interview setups. */
enum class GoalTone { STANDARD }

/** A meeting's status. */
enum class ParticipantMode { SCHEDULED, IN_PROGRESS, COMPLETED, FAILED, CANCELED }

/** A review's state. */
enum class ResultStatus { PENDING, READY, FAILED, NONE }

/** A meeting's prep state. */
enum class PrepState { PENDING, READY, FAILED }

/** One meeting as the calendar, the lobby and the live meeting show it. */
data class MeetingItem(
    val id: String,
    val kind: MeetingKind,
    val title: String,
    val startMillis: Long,
    val status: ParticipantMode,
    val startedAt: Long?,
    val attendeeCount: Int,
    val personaKey: String,
    val estimatedMinutes: Int?,
    /** Attendees per side; the calendar sums them (at most 3) when [attendeeCount] is not positive. */
    val attendeeCounts: List<Int> = emptyList(),
    /** The review's state (PENDING, READY, ...); null when the server names none. */
    val reviewStatus: String? = null,
    /** The attending agents' ids. */
    val attendeeIds: List<String> = emptyList(),
    /** What the meeting is for; its goals and agenda titles (a meeting's detail only). */
    val purpose: String = "",
    val goals: List<String> = emptyList(),
    val agendaTitles: List<String> = emptyList(),
) {
    fun durationMinutes(): Int? = estimatedMinutes
}

/** The interview part of a scheduled interview. */
data class InterviewSetup(
    val position: String,
    val objective: String,
    val difficulty: GoalTone,
    val useMemory: Boolean,
)

/** The goal presets per kind, with the custom-goal limits and whether the plan unlocks custom goals. */
data class GoalPresetSet(
    val goals: Map<MeetingKind, List<String>>,
    val defaultGoalCount: Int?,
    val maxCustomGoals: Int,
    val customGoalMaxChars: Int,
    val customGoalsUnlocked: Boolean,
)

/** One turn of a meeting's transcript. */
data class TranscriptItem(
    val speakerId: String,
    val speakerKind: String,
    val text: String,
    val startedAt: String,
    val turnId: String? = null,
)

/** Practice harvested from a review; [done] once it is in. */
data class ReviewProgress(val done: Boolean = false)

/** A meeting's review as the poll sees it. */
data class MeetingReview(
    val meetingId: String,
    val status: ResultStatus,
    val progress: ReviewProgress = ReviewProgress(),
    val weightedStars: Double? = null,
    /** The review passes already done, of delivery, content, language and structure. */
    val passesDone: Int = 0,
    val levelBand: String? = null,
    val corrections: List<ReviewCorrection> = emptyList(),
    /** The practice deck the review's cards went to (its filter), and how many. */
    val deckFilter: String? = null,
    val cardCount: Int = 0,
    val interview: InterviewFeedback? = null,
)

/** A line the user said and a better way to say it. */
data class ReviewCorrection(val original: String, val better: String, val note: String?)

/** One scored dimension of an interview's feedback (out of 5), with its note and the note in the user's language. */
data class ReviewScore(val score: Double, val note: String?, val noteNative: String?)

/** The review poll's name for [MeetingReview]. */
typealias MeetingReviewSnapshot = MeetingReview

/** The review poll ran out of attempts. */
class ReviewPollTimeoutException(message: String, val attempts: Int) : Exception(message)

/** A meeting refused by the plan or the quota (403/429 with a quota body). */
class MeetingQuotaException(val info: QuotaInfo) : Exception(info.message)
