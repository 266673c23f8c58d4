/*
 * Implements the meeting room gateway on top of a room client: the command methods pass straight
 * through to the client, while observeRoom turns the client's event stream into one with side
 * effects. Each event goes through a single dispatch. Pronunciation events drive the PA
 * coordinator and save audio clips. Turn results and quota changes are also written to the session
 * repository in background coroutines. When the stream ends, the coordinator is told, so its
 * per-meeting state follows the stream's lifetime.
 */
package com.fennolor.aimatee.data.service.meeting

import timber.log.Timber

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.CallTurnAudioStore
import unnamed.FrameRateLimited
import unnamed.MeetingEvent
import unnamed.MeetingRoomClient
import unnamed.MeetingRoomGateway
import unnamed.PaRequested
import unnamed.PaSubmitError
import unnamed.PaUnreadable
import unnamed.PronunciationTurnReceived
import unnamed.QuotaUpdated
import unnamed.SessionRepository

class MeetingRoomServiceHttpImpl(
    private val client: MeetingRoomClient,
    private val pronunciation: SessionRepository,
    private val callTurnAudioStore: CallTurnAudioStore,
    private val paCoordinator: MeetingPaCoordinator,
) : MeetingRoomGateway {

    /**
     * SupervisorJob keeps one failed write from cancelling the other writes. The scope is not tied
     * to any collector, so writes already launched keep running after collection stops.
     */
    private val ingestScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override suspend fun cedeTurn(meetingId: String) = client.sendUserTurnEnd(meetingId)

    override fun observeRoom(meetingId: String): Flow<MeetingEvent> {
        // The unlimited buffer lets the upstream producer run in its own coroutine without
        // waiting. The onEach work below runs in the collector's coroutine, one event at a time.
        return client.roomEvents(meetingId)
            .buffer(Int.MAX_VALUE)
            .onEach { event ->
                when (event) {
                    is PronunciationTurnReceived -> {
                        val turn = event.turn
                        // The coordinator is always notified; the turn's own sequence wins when present.
                        val resolvedSeq = paCoordinator.onResult(meetingId, turn)
                        // Example: clientSeq 5 with the coordinator returning 7 gives 5. A null
                        // clientSeq with 3 from the coordinator gives 3. If both are null, no clip
                        // is saved.
                        val clientSeq = turn.clientSeq ?: resolvedSeq
                        if (clientSeq != null) {
                            callTurnAudioStore.saveClip(meetingId, clientSeq, turn.turnId)
                        }
                        // Best-effort persistence, never fails the stream.
                        ingestScope.launch {
                            // Cancellation is rethrown so that cancelling the scope still stops
                            // the coroutine. Any other error is only logged.
                            try {
                                pronunciation.recordTurnFromStream(event.turn)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                Timber.e(e, "MeetingRoomService PA persist failed for $meetingId")
                            }
                        }
                    }
                    is QuotaUpdated -> {
                        ingestScope.launch {
                            try {
                                pronunciation.updateQuotaFromStream(event.quota)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Throwable) {
                                Timber.e(e, "MeetingRoomService PA quota persist failed for $meetingId")
                            }
                        }
                    }
                    is PaRequested -> paCoordinator.onRequest(meetingId, event.request)
                    is PaUnreadable -> paCoordinator.onUnreadable(meetingId, event.requestId)
                    is PaSubmitError -> paCoordinator.onSubmitError(meetingId, event.requestId, event.code)
                    // FrameRateLimited is matched by equality, not by type.
                    FrameRateLimited -> paCoordinator.onFrameRateLimited(meetingId)
                    else -> Unit
                }
            }
            .onCompletion { paCoordinator.onStreamClosed(meetingId) }
    }

    override suspend fun poke(meetingId: String) = client.sendPing(meetingId)

    override suspend fun raiseHand(meetingId: String, raised: Boolean) =
        client.sendRaiseHand(meetingId, raised)

    override suspend fun sendAudio(meetingId: String, sequence: Int, pcmBase64: String, isFinal: Boolean) =
        client.sendAudioChunk(meetingId, sequence, pcmBase64, isFinal)

    override suspend fun setPaused(meetingId: String, paused: Boolean) =
        client.sendPause(meetingId, paused)
}
