package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The user's meetings: scheduling, running, reviewing.
 */
interface MeetingRepository {
    fun observeMeetings(userId: String): Flow<List<MeetingItem>>

    fun observeMeeting(id: String): Flow<MeetingItem>

    suspend fun schedule(
        kind: MeetingKind,
        startMillis: Long,
        guests: List<String>,
        title: String?,
        depth: MeetingDepth?,
        goals: List<MeetingGoalDraft>,
        setup: CustomSetup?,
    ): Result<MeetingItem>

    /** Without an interview endpoint of its own, an interview is a meeting of kind INTERVIEW. */
    suspend fun scheduleInterview(
        startMillis: Long,
        guests: List<String>,
        depth: MeetingDepth?,
        goals: List<MeetingGoalDraft>,
        setup: InterviewSetup?,
    ): Result<MeetingItem> =
        schedule(MeetingKind.INTERVIEW, startMillis, guests, null, depth, goals, null)

    suspend fun start(id: String): Result<MeetingItem>

    suspend fun end(id: String, mode: ReviewMode): Result<MeetingEndOutcome>

    suspend fun delete(id: String): Result<Unit>

    suspend fun fetchPrepState(id: String): Result<PrepState>

    suspend fun fetchReview(id: String): Result<ReviewResult>

    fun observeReview(id: String): Flow<ReviewResult>

    suspend fun fetchTranscript(id: String): Result<Transcript>

    suspend fun fetchGoalPresets(): Result<GoalPresetSet>

    suspend fun suggestGoals(
        kind: MeetingKind,
        topic: String,
        tone: GoalTone,
        notes: List<String>,
    ): Result<List<String>>
}
