package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * What the live meeting shows, as [MeetingActiveViewModel] reduces the room's events into it: the
 * agenda, who holds the floor, raised hands, the transcript and the agents' lines in progress, the
 * user's turn, the connection and the session's time.
 */
data class MeetingActiveUiState(
    val meetingId: String,
    val kindLabel: String = "",
    val hostPersona: Persona = Persona.SARAH,
    /** Where the screen goes next: it stays, or leaves for the review or home once the meeting ends. */
    val destination: MeetingDestination = MeetingDestination.Stay(),
    /** The agenda: the seed topics until the room's state names its own. */
    val topics: ImmutableList<GoalUi> = persistentListOf(),
    val transcript: ImmutableList<TranscriptLine> = persistentListOf(),
    val isMicRecording: Boolean = false,
    val isCapturing: Boolean = false,
    /** How the user's last turn went when it was not heard; null once a turn counts. */
    val turnOutcome: TurnOutcome? = null,
    val userTurnCount: Int = 0,
    val isPaused: Boolean = false,
    val error: String? = null,
    val roomStatus: RoomStatus? = null,
    val localUserId: String? = null,
    val participants: ImmutableList<RoomParticipant> = persistentListOf(),
    /** The agenda items done. */
    val topicChecklist: ImmutableList<String> = persistentListOf(),
    val currentSpeakerId: String? = null,
    /** The agent speaking, while it speaks. */
    val agentSpeakerId: String? = null,
    val awaitingReply: Boolean = false,
    /** The agents' lines being spoken; a final one moves into [transcript]. */
    val agentBubbles: ImmutableList<AgentBubble> = persistentListOf(),
    val userPartialCaption: String? = null,
    val activeTopicId: String? = null,
    val userTurnPending: Boolean = false,
    val raisedHands: ImmutableList<String> = persistentListOf(),
    val connection: ConnectionState = ConnectionState.CONNECTING,
    val connectionDetail: String? = null,
    val isUserHandRaised: Boolean = false,
    val handQueuePosition: Int = 0,
    val handQueueSize: Int = 0,
    val roomLive: Boolean = false,
    val availableCrew: ImmutableList<RoomCrewMember> = persistentListOf(),
    val roomCrew: ImmutableList<RoomCrewMember> = persistentListOf(),
    /** The meeting's goals and which are achieved (GOAL_PROGRESS). */
    val goals: ImmutableList<GoalItem> = persistentListOf(),
    val session: MeetingSessionUi = MeetingSessionUi(null, 0, null, false, null, true, null, null, false),
) {
    fun isEnded(): Boolean = session.endReason != null || roomStatus == RoomStatus.ENDED

    fun isLive(): Boolean = roomLive && !isEnded()

    /** The local id and the literal "me" both count as the user. */
    fun userHasFloor(): Boolean = currentSpeakerId != null && (currentSpeakerId == localUserId || currentSpeakerId == "me")

    fun clearLiveCaption(): MeetingActiveUiState = copy(userPartialCaption = null)

    /** Moves the agents' final lines into the transcript, in order; unfinished ones stay. */
    fun promoteFinalBubbles(): MeetingActiveUiState {
        val done = agentBubbles.filter { it.isFinal }
        if (done.isEmpty()) return this
        return copy(
            transcript = (transcript + done.map { it.line }).toPersistentList(),
            agentBubbles = agentBubbles.filter { !it.isFinal }.toPersistentList(),
        )
    }
}

/** The session's time: what is left (frozen while paused), the grace, the wrap-up offer and how the meeting ended. */
data class MeetingSessionUi(
    val remainingSeconds: Int?,
    val graceSeconds: Int,
    val deadlineAtMillis: Long?,
    val wrapUpOffered: Boolean,
    val warning: String?,
    val canExtend: Boolean,
    val notice: String?,
    val endReason: MeetingEndReason?,
    val isPaused: Boolean,
) {
    /** The time left at [now] from the running deadline; unchanged without one. */
    fun withRemainingAt(now: Long): MeetingSessionUi {
        val deadline = deadlineAtMillis ?: return this
        return copy(remainingSeconds = ((deadline - now) / 1000L).toInt().coerceAtLeast(0))
    }
}

enum class MeetingEndReason { PAUSED_TOO_LONG, TIME_UP_QUOTA, TIME_UP_MAX_LENGTH, WRAP_UP_ACCEPTED, ROOM_CLOSED, OTHER }

sealed class MeetingDestination {
    class Stay : MeetingDestination()

    object Home : MeetingDestination()

    data class Review(val meetingId: String) : MeetingDestination()
}

enum class TurnOutcome { RETRY, MOVED_ON }

enum class RoomStatus { LIVE, ENDED }

enum class ParticipantRole { USER, AGENT }

data class RoomParticipant(val id: String, val role: ParticipantRole, val displayName: String?)

/** A crew member as the room offers it; [isSelected] when invited to the meeting. */
data class RoomCrewMember(val id: String, val isSelected: Boolean, val member: CrewMember?) {
    constructor(member: CrewMember) : this(member.agentId, false, member)
}

sealed class TranscriptSpeaker {
    object User : TranscriptSpeaker()

    data class Agent(val persona: Persona) : TranscriptSpeaker()
}

data class TranscriptLine(val speaker: TranscriptSpeaker, val text: String)

data class AgentBubble(val speakerId: String, val line: TranscriptLine, val isFinal: Boolean, val isVoiced: Boolean)

/** A seed topic of the agenda. */
data class TopicSeed(val id: String, val order: Int, val title: String, val prompt: String, val tips: ImmutableList<String>)

/** An agenda topic as the room shows it. */
data class GoalUi(val id: String, val order: Int, val title: String, val prompt: String, val tips: List<String>)

/** A start the server refuses for good (the meeting ended or is gone): not tried again. */
class NonRetryableStartException(message: String?, cause: Throwable?) : Exception(message, cause)
