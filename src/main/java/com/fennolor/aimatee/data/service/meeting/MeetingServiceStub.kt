/*
 * Keeps a list of meetings in memory and exposes it to callers as flows, while the fetch methods
 * return fixed in-code results. One MutableStateFlow holds that list and is the only state in the
 * class: observeMeetings and observeMeeting read from it, and schedule, start, end and delete
 * replace it with a new list. Reviews, transcripts, prep state and goal presets are built fresh on
 * every call. They depend only on the id passed in, so asking for them in a different order gives
 * the same results.
 */
package com.fennolor.aimatee.data.service.meeting

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import unnamed.CustomSetup
import unnamed.DefaultsHolder2
import unnamed.GoalPresetSet
import unnamed.GoalSuggestException
import unnamed.GoalTone
import unnamed.InterviewSetup
import unnamed.MeetingDepth
import unnamed.MeetingEndOutcome
import unnamed.MeetingGoalDraft
import unnamed.MeetingItem
import unnamed.MeetingKind
import unnamed.MeetingRepository
import unnamed.ParticipantMode
import unnamed.PrepState
import unnamed.PrepStep
import unnamed.ReviewMode
import unnamed.ReviewResult
import unnamed.ReviewSection
import unnamed.ResultStatus
import unnamed.Transcript
import unnamed.TranscriptLine
import unnamed.TranscriptRole

/**
 * In-memory stand-in for [MeetingRepository].
 */
class MeetingServiceStub : MeetingRepository {

  /**
   * This list is built once, when the class is constructed, and is shared by every observer and
   * every mutating method. Each change swaps in a whole new list rather than editing the old one,
   * so collectors receive the updated list.
   */
  private val meetings = MutableStateFlow(seedMeetings())

  private fun seedMeetings(): List<MeetingItem> {
    // One hour is 1000 * 60 * 60 = 3,600,000 ms. Adding it to the current time makes the seeded
    // meeting start one hour after construction.
    val soon = System.currentTimeMillis() + 1000 * 60 * 60
    return listOf(
      MeetingItem(
        id = "seed-meeting-1",
        kind = MeetingKind.SPRINT_PLANNING,
        scheduledAt = soon,
        durationMinutes = 25,
        host = "emma",
        agenda = persistentListOf(
          PrepStep(
            "st1", 0, "Open planning", "Set agenda",
            persistentListOf("ok", "good", "great"),
          ),
          PrepStep(
            "st2", 1, "Plan stories", "Estimate stories",
            persistentListOf("ok", "good", "great"),
          ),
          PrepStep(
            "st3", 2, "Commit", "Confirm sprint goal",
            persistentListOf("ok", "good", "great"),
          ),
        ),
        status = ParticipantMode.SCHEDULED,
        visibility = DefaultsHolder2.DEFAULT,
      ),
    )
  }

  /**
   * The sections and counts are the same for every call; only meetingId comes from the argument.
   * fetchReview and observeReview both build their results here, so they agree with each other.
   */
  private fun stubReview(meetingId: String): ReviewResult = ReviewResult(
    meetingId = meetingId,
    status = ResultStatus.READY,
    meeting = ReviewSection(
      overview = "Calm pacing, clear articulation.",
      bullets = persistentListOf("Slowed at the right moments", "No filler words"),
      score = 0.78,
      scoreOutOf = 56,
    ),
    agendas = ReviewSection(
      overview = "Opened, asked, closed \u2014 held the agenda.",
      bullets = persistentListOf("Owned the room without filibustering"),
      score = 0.74,
      scoreOutOf = 56,
    ),
    content = ReviewSection(
      overview = "Concrete examples, no vague hedging.",
      bullets = persistentListOf("Quantified the ask"),
      score = 0.81,
      scoreOutOf = 56,
    ),
    language = ReviewSection(
      overview = "Idiomatic; small past-tense slips.",
      bullets = persistentListOf("Strong question framing"),
      score = 0.69,
      scoreOutOf = 56,
    ),
    confidentLevel = 0.18,
    distractionCount = 2,
  )

  override fun observeMeetings(userId: String): Flow<List<MeetingItem>> = meetings.asStateFlow()

  /**
   * If no meeting has this id, first throws NoSuchElementException when a list is emitted, and the
   * collector's flow fails.
   */
  override fun observeMeeting(id: String): Flow<MeetingItem> =
    meetings.asStateFlow().map { list -> list.first { it.id == id } }

  override suspend fun schedule(
    kind: MeetingKind,
    startMillis: Long,
    guests: List<String>,
    title: String?,
    depth: MeetingDepth?,
    goals: List<MeetingGoalDraft>,
    setup: CustomSetup?,
  ): Result<MeetingItem> {
    // The id comes from the clock in milliseconds, so it grows with each later call. The kind and
    // startMillis arguments are copied into the item, while the duration, host and agenda are
    // fixed.
    val id = "meeting-${System.currentTimeMillis()}"
    val item = MeetingItem(
      id = id,
      kind = kind,
      scheduledAt = startMillis,
      durationMinutes = 20,
      host = "sarah",
      agenda = persistentListOf(
        PrepStep(
          "t1", 0, "Open the standup",
          "Greet, share yesterday",
          persistentListOf("brief", "clear", "natural"),
        ),
        PrepStep(
          "t2", 1, "Share blockers",
          "1 blocker, 1 ask",
          persistentListOf("hedged", "specific", "actionable"),
        ),
        PrepStep(
          "t3", 2, "Close",
          "Confirm next steps",
          persistentListOf("abrupt", "polite", "energising"),
        ),
      ),
      status = ParticipantMode.SCHEDULED,
      visibility = DefaultsHolder2.DEFAULT,
    )
    // The new item goes at the end of the list, and every collector of observeMeetings receives
    // the longer list.
    meetings.update { (it + item).toPersistentList() }
    return Result.success(item)
  }

  override suspend fun scheduleInterview(
    startMillis: Long,
    guests: List<String>,
    depth: MeetingDepth?,
    goals: List<MeetingGoalDraft>,
    setup: InterviewSetup?,
  ): Result<MeetingItem> = super.scheduleInterview(startMillis, guests, depth, goals, setup)

  override suspend fun start(id: String): Result<MeetingItem> {
    // An unknown id returns a failure holding that id, and the list stays unchanged. A known id is
    // copied with the new status and then swapped in at the same position.
    val current = meetings.value.firstOrNull { it.id == id }
      ?: return Result.failure(NoSuchElementException(id))
    val updated = current.copy(status = ParticipantMode.IN_PROGRESS)
    meetings.update { list -> list.map { if (it.id == id) updated else it }.toPersistentList() }
    return Result.success(updated)
  }

  override suspend fun end(id: String, mode: ReviewMode): Result<MeetingEndOutcome> {
    val current = meetings.value.firstOrNull { it.id == id }
      ?: return Result.failure(NoSuchElementException(id))
    // Works like start but marks the meeting COMPLETED. The replacement keeps the meeting's
    // position and leaves all other meetings as they were.
    val updated = current.copy(status = ParticipantMode.COMPLETED)
    meetings.update { list -> list.map { if (it.id == id) updated else it }.toPersistentList() }
    return Result.success(
      MeetingEndOutcome(
        meeting = updated,
        willReview = mode != ReviewMode.EXIT,
        seconds = if (mode != ReviewMode.EXIT) 1.0 else 0.5,
      )
    )
  }

  /**
   * Returns READY for any id, including ids that are not in the list.
   */
  override suspend fun fetchPrepState(id: String): Result<PrepState> = Result.success(PrepState.READY)

  override suspend fun fetchReview(id: String): Result<ReviewResult> = Result.success(stubReview(id))

  /**
   * flowOf emits this single review once and then completes, so collectors never see later
   * changes.
   */
  override fun observeReview(id: String): Flow<ReviewResult> =
    flowOf(stubReview(id))

  /**
   * The four lines are the same for every id; only meetingId is taken from the argument.
   */
  override suspend fun fetchTranscript(id: String): Result<Transcript> = Result.success(
    Transcript(
      meetingId = id,
      lines = persistentListOf(
        TranscriptLine(
          speaker = "sarah", role = TranscriptRole.AGENT,
          text = "Alright everyone, let's get started. Quick standup.",
          timestamp = "2026-06-16T09:00:00Z",
        ),
        TranscriptLine(
          speaker = "me", role = TranscriptRole.USER,
          text = "Yesterday I shipped the picker; today I'm on the replay screen.",
          timestamp = "2026-06-16T09:00:20Z",
        ),
        TranscriptLine(
          speaker = "jake", role = TranscriptRole.AGENT,
          text = "Nice. Any blockers I can help unblock?",
          timestamp = "2026-06-16T09:00:45Z",
        ),
        TranscriptLine(
          speaker = "me", role = TranscriptRole.USER,
          text = "No blockers \u2014 should land by end of day.",
          timestamp = "2026-06-16T09:01:05Z",
        ),
      ),
    )
  )

  override suspend fun fetchGoalPresets(): Result<GoalPresetSet> = Result.success(
    GoalPresetSet(
      goals = MeetingKind.entries.associateWith {
        listOf(
          "Give a clear update",
          "Ask a clarifying question",
          "Agree on a next step",
        )
      },
      minGoals = 3, maxGoals = 5, maxCharsPerGoal = 120,
      hasCustomSetup = false,
    )
  )

  // Goal suggestions are not available in the stub.
  override suspend fun suggestGoals(
    kind: MeetingKind, topic: String, tone: GoalTone, notes: List<String>,
  ): Result<List<String>> = Result.failure(GoalSuggestException())

  override suspend fun delete(id: String): Result<Unit> {
    // Filtering an id that is not in the list leaves the list as it was, and the call still
    // reports success.
    meetings.update { list -> list.filter { it.id != id }.toPersistentList() }
    return Result.success(Unit)
  }
}
