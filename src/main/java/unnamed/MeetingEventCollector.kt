package unnamed

import android.util.Base64
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Applies one meeting event to the view model. Several branches below can run for the same event
 * before the shared reduce step.
 */
internal class MeetingEventCollector(private val vm: MeetingActiveViewModel) {

    suspend operator fun invoke(e: MeetingEvent) {
        // The meeting ended: handled only once, then the exit phase is settled and the
        // meeting finalized.
        if (e is MeetingEndedEvent2 || (e is MeetingStatusEvent && e.status.equals("meeting_ended", ignoreCase = true))) {
            // The check reads the state flag, so a second end event is a no-op.
            if (!vm.uiState.value.meetingEnded) {
                vm.meetingEnded = true
                vm.exitPending = false
                vm.uiState.update { it.copy(exitMode = 0, recapExitStage = null) }
                vm.beginExit(ExitReason.NATURAL, vm::reconcileExitPhaseAfterFinalize)
                vm.refreshExitState()
                // Launched so the event loop does not wait for finalization to finish.
                vm.viewModelScope.launch { vm.finalizeMeeting() }
            }
        }
        // Agent audio is only played while not paused. A chunk flagged as interrupted arms
        // the pipeline's cancel; the next chunk clears it again.
        if (e is MeetingEvent.TranscriptChunk && !vm.uiState.value.isPaused) {
            if (vm.pendingCancel) {
                vm.pipeline.cancelRequested = false
                vm.pipeline.cancelFlushed = false
            }
            vm.pendingCancel = e.interrupted
            if (vm.pendingCancel) {
                vm.speaking = true
                vm.pipeline.cancelRequested = true
            }
            vm.pipeline.pushAgentPcm(e.audioPcm, e.sampleRate)
            // The chunk is also written to the meeting recording while it is open.
            val recorder = vm.recorder
            val audio = e.audioPcm
            if (recorder.recording && !recorder.finished && !audio.isBlank()) {
                // A malformed Base64 payload becomes null and the chunk is skipped instead of
                // throwing.
                val bytes = runCatching { Base64.decode(audio, Base64.DEFAULT) }.getOrNull()
                if (bytes != null && bytes.isNotEmpty()) {
                    // trySend never suspends. A chunk the channel cannot take right now is not
                    // recorded.
                    recorder.chunks.trySend(AudioChunk(bytes))
                }
            }
        }
        // Open the meeting recording's single file once, then reconcile with [isMicRecording].
        if (e is MeetingEvent.RecordingStarted) {
            val recorder = vm.recorder
            val meetingId = vm.meetingId
            if (!recorder.recording && !recorder.finished) {
                recorder.recording = true
                val file = File(File(recorder.context.filesDir, "meetings"), meetingId + ".wav")
                // Keeps a second writer from opening the same file.
                if (!recorder.writerStarted) {
                    recorder.writerStarted = true
                    recorder.scope.launch { recorder.writeTo(file) }
                }
            }
            if (vm.uiState.value.isMicRecording) vm.stopRecording()
        }
        // Server closed the turn (USER_TURN_ENDPOINT): finish it, unless it comes within
        // 1500 ms of the turn's start.
        if (e is MeetingEvent.UserTurnEnd) {
            if (vm.uiState.value.userTurnPending && vm.userTurnOpen) {
                // Measured from startTimeMillis. For example, clock 10800 and start 10000 give 800
                // ms, which is ignored.
                val at = vm.clock() - vm.startTimeMillis
                if (at < 1500L) {
                    Logger.debug("MeetingActiveViewModel: ignoring USER_TURN_ENDPOINT %d ms into the turn (floor %d ms)", at, 1500L)
                } else {
                    Logger.info("MeetingActiveViewModel: turn closed by server USER_TURN_ENDPOINT at %d ms", at)
                    vm.finishUserTurn()
                }
            }
        }
        if (e is MeetingEvent.TurnStarted) {
            vm.tickTimer()
            // Start a presence refresh unless the previous one is still running.
            val prevRefresh = vm.reconnectJob
            // Null means no refresh has run yet. An inactive job has finished or was cancelled.
            if (prevRefresh == null || !prevRefresh.isActive) {
                vm.reconnectJob = vm.viewModelScope.launch { vm.refreshPresence() }
            }
            // A resubscribe leaves mic recording running.
            if (vm.uiState.value.isMicRecording && !e.isResubscribe) vm.stopRecording()
        }
        // Read before reduce so it reflects the state before this event.
        val hadPending = vm.uiState.value.hasPendingTurns
        // Every event, including those handled above, goes through reduce.
        vm.uiState.update { vm.reduce(it, e).withDerivedFlags() }
        if (e is MeetingEvent.SpeakersChanged && e.activeClientIds.isNotEmpty()) {
            // The snapshot is already reduced into state, so read it back from uiState.
            val s = vm.uiState.value
            val activeUuids = e.activeClientIds
            s.roomAttendees.filter { it.uuid in activeUuids && it.isAgent }.forEach { name ->
                vm.eventBus.post(ParticipantUpdate(
                    elapsedSeconds = s.elapsedSeconds,
                    agentCount = s.roomAttendees.size,
                    meetingId = vm.meetingId,
                    participantId = name.uuid,
                    role = name.role,
                ))
            }
            vm.publishParticipants()
        }

        // Only ParticipantChanged goes past this point.
        if (e !is MeetingEvent.ParticipantChanged) return
        // Only a change naming this device ("me" or the local user id) resumes listening.
        val isLocal = e.clientId == vm.uiState.value.localUserId || e.clientId == "me"
        if (!isLocal) {
            vm.speaking = false
            return
        }
        vm.pendingCancel = true
        // Listening resumes here only when an exit was pending or turns were queued before this
        // event. A restart happens only in the queued case.
        if (vm.exitPending || hadPending) {
            vm.exitPending = false
            vm.pipeline.listening = true
            vm.uiState.update { it.copy(isReplying = false, replyPreview = null).normalized() }
            if (hadPending) vm.viewModelScope.launch { vm.restartListening() }
        }
        vm.drainPendingTurns()
        vm.viewModelScope.launch { vm.resumeListening() }
    }

    suspend fun accept(item: QueueItem) {
        vm.enqueueTurn(item)
    }
}
