package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * One event of a live meeting room, as MeetingRoomClient reads it from the room's WebSocket (and
 * the socket's own transport changes). The Java events PaRequested, PaSubmitError,
 * PartialTranscript and MeetingEndedEvent2 implement it too.
 */
interface MeetingEvent {
    /** The socket's state: CONNECTING/RECONNECTING before an attempt, CONNECTED, DROPPED, or VOICE_TRANSPORT. */
    data class VoiceTransport(val state: VoiceTransportState, val reason: String?) : MeetingEvent

    /** AGENT_AUDIO_CHUNK: a chunk of an agent's speech (base64 PCM). */
    data class TranscriptChunk(
        val speakerId: String,
        val seq: Int,
        val pcmB64: String,
        val endOfTurn: Boolean,
    ) : MeetingEvent

    /** TURN_GRANTED: the floor goes to [speakerId]. */
    data class ParticipantChanged(val speakerId: String, val agendaItemId: String?) : MeetingEvent

    /** TIME_BUDGET: the meeting's time left, used and allowed, and its pause state. */
    data class TurnStarted(
        val remainingSec: Int,
        val budgetSec: Int,
        val elapsedSec: Int,
        val warning: Boolean,
        val cause: CauseReason?,
        val metered: Boolean,
        val paused: Boolean,
        val pauseLeftSec: Int?,
    ) : MeetingEvent

    /** AGENDA_UPDATE. */
    data class AgendaUpdate(
        val currentAgendaItemId: String?,
        val completedItemIds: ImmutableList<String>,
    ) : MeetingEvent

    /** WRAP_UP: the room asks to wrap up. */
    data class WrapUp(val reason: WrapUpReason) : MeetingEvent

    /** ROOM_STATE: who is in the room, the agenda and who holds the floor. */
    data class RoomState(
        val meetingId: String,
        val ownerId: String,
        val attendees: ImmutableList<Attendee>,
        val agenda: ImmutableList<AgendaItem>,
        val currentSpeakerId: String?,
        val currentAgendaItemId: String?,
        val userSlotPending: Boolean,
    ) : MeetingEvent

    /** HAND_RAISED: [raiserId] raised or lowered a hand. */
    data class HandRaised(val raiserId: String, val raised: Boolean) : MeetingEvent

    /** ERROR other than rate_limited. */
    data class ServerError(val code: String, val message: String) : MeetingEvent

    /** USER_TURN_ENDPOINT: the server closed the user's turn. */
    object UserTurnEnd : MeetingEvent

    /** USER_TURN_EMPTY: the user's turn held no speech; [regranted] when the floor stays with the user. */
    data class UserTurnEmpty(val regranted: Boolean) : MeetingEvent

    /** GOAL_PROGRESS. */
    data class GoalProgress(
        val goals: ImmutableList<GoalItem>,
        val newlyAchievedIds: ImmutableList<String>,
    ) : MeetingEvent

    /** CREW_PROGRESS: how many of the crew have joined. */
    data class CrewProgress(val joined: Int, val total: Int) : MeetingEvent
}

/** PRONUNCIATION_RESULT: a scored turn. */
data class PronunciationTurnReceived(val turn: PronunciationTurn) : MeetingEvent

/** PRONUNCIATION_QUOTA_STATUS. */
data class QuotaUpdated(val quota: PronunciationQuota) : MeetingEvent

/** A PA_REQUEST that could not be read, by its request id. */
data class PaUnreadable(val requestId: String) : MeetingEvent

/** ERROR rate_limited: the server says frames came too fast. */
object FrameRateLimited : MeetingEvent

enum class VoiceTransportState { CONNECTING, CONNECTED, RECONNECTING, DROPPED, CAP_REACHED }

/** Why a TIME_BUDGET frame was sent; null when the frame names no known cause. */
enum class CauseReason {
    TICK, PAUSE, RESUME;

    companion object {
        fun from(raw: String?): CauseReason? = entries.firstOrNull { it.name.equals(raw, ignoreCase = true) }
    }
}

enum class WrapUpReason {
    AGENDA_DONE, TIME_UP;

    companion object {
        /** Null for an absent or unknown reason (the WRAP_UP frame is then dropped). */
        fun from(raw: String?): WrapUpReason? = entries.firstOrNull { it.name.equals(raw, ignoreCase = true) }
    }
}

enum class SpeakerKind { USER, AGENT, UNKNOWN }

data class Attendee(val id: String, val kind: SpeakerKind, val displayName: String?)

data class AgendaItem(val id: String, val title: String, val userSlot: Boolean)

data class GoalItem(
    val id: String,
    val text: String,
    val custom: Boolean,
    val achieved: Boolean,
    val evidence: String?,
)
