/*
 * Declares the contract for the user's meetings. Lists and single meetings, and a review, are
 * observed as Flows. Scheduling, starting, ending, deleting and the one-shot fetches are suspend
 * calls that report failure inside a Result instead of throwing. Only scheduleInterview has a
 * body, and it routes to schedule.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The user's meetings: scheduling, running, reviewing.
 */
interface MeetingRepository {
    fun observeMeetings(userId: String): Flow<List<MeetingItem>>

    fun observeMeeting(id: String): Flow<MeetingItem>

    /**
     * The default scheduleInterview also ends up here, passing kind INTERVIEW, an empty purpose
     * and no custom setup.
     */
    suspend fun schedule(
        kind: MeetingKind,
        scheduledFor: Long,
        agentIds: List<String>,
        purpose: String,
        length: MeetingDepth,
        goals: List<MeetingGoalDraft>,
        custom: CustomSetup?,
    ): Result<MeetingItem>

    /** Without an interview endpoint of its own, an interview is a meeting of kind INTERVIEW. */
    suspend fun scheduleInterview(
        scheduledFor: Long,
        agentIds: List<String>,
        length: MeetingDepth,
        goals: List<MeetingGoalDraft>,
        interview: InterviewSetup?,
    ): Result<MeetingItem> =
        schedule(MeetingKind.INTERVIEW, scheduledFor, agentIds, "", length, goals, null)

    suspend fun start(id: String): Result<MeetingItem>

    suspend fun end(id: String, mode: ReviewMode): Result<MeetingEndOutcome>

    suspend fun delete(id: String): Result<Unit>

    suspend fun fetchPrepState(id: String): Result<PrepState>

    suspend fun fetchReview(id: String): Result<MeetingReview>

    fun observeReview(id: String): Flow<MeetingReview>

    suspend fun fetchTranscript(id: String): Result<List<TranscriptItem>>

    suspend fun fetchGoalPresets(): Result<GoalPresetSet>

    suspend fun suggestGoals(
        meetingType: MeetingKind,
        context: String,
        difficulty: GoalTone,
        avoid: List<String>,
    ): Result<List<String>>
}
