/*
 * Defines the events MeetingActiveViewModel reduces for a live meeting, one subclass per kind,
 * nearly all plain data holders. The companion's from is the bridge from socket events: it maps
 * each handled MeetingEvent to exactly one kind, fills any field the socket does not carry with a
 * fixed default, and returns null for everything else, so a caller can drop nulls and reduce the
 * rest. HandQueueChanged, AgentThinking, ParticipantJoined, ParticipantLeft, PokeAcknowledged,
 * Heartbeat and CrewUpdate are never built by from.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * A live meeting's event as [MeetingActiveViewModel] reduces it. [from] reads it from the room's
 * socket events ([MeetingEvent]); the kinds the socket has no frame for are the view model's own.
 */
sealed class MeetingRoomEvent {
    /**
     * from always builds this with status LIVE and live true. Each participant's role is reduced
     * to USER or AGENT, and each topic gets its zero-based agenda position.
     */
    data class RoomSnapshot(
        val status: RoomStatus,
        val participants: ImmutableList<RoomParticipant>,
        val topics: ImmutableList<GoalUi>,
        val currentSpeakerId: String?,
        val activeTopicId: String?,
        val live: Boolean,
    ) : MeetingRoomEvent()

    data class SpeakerChanged(val speakerId: String, val topicId: String?) : MeetingRoomEvent()

    data class HandRaised(val participantId: String, val raised: Boolean) : MeetingRoomEvent()

    /**
     * Built from AgendaUpdate: checklist holds the completed agenda item ids, and topicId is the
     * current item, which may be null.
     */
    data class TopicChanged(val checklist: ImmutableList<String>, val topicId: String?) : MeetingRoomEvent()

    data class ConnectionChanged(val state: ConnectionState, val detail: String?) : MeetingRoomEvent()

    data class TranscriptReceived(val speakerId: String, val text: String, val isFinal: Boolean) : MeetingRoomEvent()

    data class HandQueueChanged(val position: Int, val size: Int) : MeetingRoomEvent()

    data class AgentThinking(val agentId: String) : MeetingRoomEvent()

    data class AgentSpeaking(val agentId: String) : MeetingRoomEvent()

    data class ParticipantJoined(val participantId: String) : MeetingRoomEvent()

    data class ParticipantLeft(val participantId: String) : MeetingRoomEvent()

    data class PokeAcknowledged(val participantId: String?) : MeetingRoomEvent()

    object Heartbeat : MeetingRoomEvent()

    data class AgentTurnEnded(val agentId: String) : MeetingRoomEvent()

    /** The server closed the user's turn and is working on it. */
    object TurnAccepted : MeetingRoomEvent()

    /** The user's turn held no speech; [retry] when the floor stays with the user. */
    data class TurnEvaluated(val retry: Boolean) : MeetingRoomEvent()

    /**
     * Built from MeetingEndedEvent2, where a null reason or cause becomes an empty string, so code
     * and detail are never null.
     */
    data class SessionEnded(val code: String, val detail: String) : MeetingRoomEvent()

    /**
     * Built from TurnStarted, which supplies only remainingSeconds and canExtend (the event's
     * metered flag). graceSeconds is always 0, wrapUpOffered false and warning null.
     */
    data class SessionLimits(
        val remainingSeconds: Int,
        val graceSeconds: Int,
        val wrapUpOffered: Boolean,
        val warning: String?,
        val canExtend: Boolean,
    ) : MeetingRoomEvent()

    /**
     * Built from WrapUp: notice is the enum name of the wrap-up reason, not display text.
     */
    data class SessionNotice(val notice: String?) : MeetingRoomEvent()

    data class CrewUpdate(val crew: List<RoomCrewMember>, val invitedIds: List<String>) : MeetingRoomEvent()

    data class RoomError(val code: String, val message: String) : MeetingRoomEvent()

    /** GOAL_PROGRESS: the meeting's goals, achieved or not. */
    data class GoalsUpdated(val goals: ImmutableList<GoalItem>) : MeetingRoomEvent()

    /**
     * Example: a TranscriptChunk with endOfTurn true becomes AgentTurnEnded(speakerId), and one
     * with endOfTurn false becomes AgentSpeaking(speakerId). UserTurnEmpty's regranted flag
     * becomes TurnEvaluated.retry.
     */
    companion object {
        /** The room event a socket event stands for; null for the ones the live state does not show (scores, PA). */
        fun from(event: MeetingEvent): MeetingRoomEvent? = when (event) {
            is MeetingEvent.RoomState -> RoomSnapshot(
                RoomStatus.LIVE,
                event.attendees.map {
                    // Any attendee kind other than SpeakerKind.USER becomes an AGENT participant.
                    RoomParticipant(it.id, if (it.kind == SpeakerKind.USER) ParticipantRole.USER else ParticipantRole.AGENT, it.displayName)
                }.toImmutableList(),
                event.agenda.mapIndexed { i, item -> GoalUi(item.id, i, item.title, "", emptyList()) }.toImmutableList(),
                event.currentSpeakerId,
                event.currentAgendaItemId,
                true,
            )
            is MeetingEvent.ParticipantChanged -> SpeakerChanged(event.speakerId, event.agendaItemId)
            is MeetingEvent.HandRaised -> HandRaised(event.raiserId, event.raised)
            is MeetingEvent.AgendaUpdate -> TopicChanged(event.completedItemIds, event.currentAgendaItemId)
            is MeetingEvent.VoiceTransport -> ConnectionChanged(
                when (event.state) {
                    // Each transport state maps to the ConnectionState of the same name. This when
                    // has no else branch, so adding a VoiceTransportState value stops compilation
                    // until it is mapped here.
                    VoiceTransportState.CONNECTING -> ConnectionState.CONNECTING
                    VoiceTransportState.CONNECTED -> ConnectionState.CONNECTED
                    VoiceTransportState.RECONNECTING -> ConnectionState.RECONNECTING
                    VoiceTransportState.DROPPED -> ConnectionState.DROPPED
                    VoiceTransportState.CAP_REACHED -> ConnectionState.CAP_REACHED
                },
                event.reason,
            )
            is PartialTranscript -> TranscriptReceived(event.speakerId, event.text, event.isFinal)
            is MeetingEvent.TranscriptChunk -> if (event.endOfTurn) AgentTurnEnded(event.speakerId) else AgentSpeaking(event.speakerId)
            is MeetingEvent.TurnStarted -> SessionLimits(event.remainingSec, 0, false, null, event.metered)
            is MeetingEvent.WrapUp -> SessionNotice(event.reason.name)
            is MeetingEvent.ServerError -> RoomError(event.code, event.message)
            is MeetingEvent.UserTurnEnd -> TurnAccepted
            is MeetingEvent.UserTurnEmpty -> TurnEvaluated(event.regranted)
            is MeetingEvent.GoalProgress -> GoalsUpdated(event.goals)
            is MeetingEndedEvent2 -> SessionEnded(event.reason.orEmpty(), event.cause.orEmpty())
            else -> null
        }
    }
}
