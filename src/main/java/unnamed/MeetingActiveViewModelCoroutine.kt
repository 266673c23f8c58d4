/*
 * Extension functions on MeetingActiveViewModel run the meeting screen's coroutine work: startup,
 * timed cleanups of uiState, and turn monitoring. startMeeting loads the crew within a time limit
 * and starts the meeting. It maps the result into uiState, then activates the controller and
 * launches one job that follows both room events and controller state. Each delayed helper sleeps
 * a fixed time and then applies a conditional uiState update, so callers launch them as jobs they
 * can cancel. They share view-model fields such as personas, dismissJob, resumeJob, exitPending
 * and meetingStateJob.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale

/**
 * After 25 s, if the meeting has still not reported starting, this sets meetingStarted so the
 * connecting loader cannot stay up forever; a started state is returned unchanged.
 */
internal suspend fun MeetingActiveViewModel.connectWatchdog() {
    delay(25_000L)
    uiState.update { fw ->
        if (fw.meetingStarted) fw else {
            Logger.warn("MeetingActiveViewModel: connecting loader watchdog fired — forcing room visible")
            fw.copy(meetingStarted = true)
        }
    }
}

internal suspend fun MeetingActiveViewModel.fetchCrew(): Result<List<CrewMember>> {
        val result = fetchCrewUseCase(Unit)
        result.getOrNull()?.let { crew ->
            personas = crew.associate { it.id to Persona.valueOf(it.persona.name) }
            uiState.update { it.copy(crewMembers = personas.toPersistentMap()) }
        }
        // Failures are only logged here; the caller gets the Result and decides what to do.
        result.exceptionOrNull()?.let { Logger.error(it, "MeetingActiveViewModel: fetchCrew failed") }
        return result
}

internal suspend fun MeetingActiveViewModel.collectMeetingState() {
        meetingState.controller.state.collect { state -> onMeetingStateChanged(state) }
}

internal suspend fun MeetingActiveViewModel.startMeeting() {
    // The crew fetch is capped at 8 s. A timeout gives null and is ignored, so start goes on with
    // whatever personas already holds.
    withTimeoutOrNull(8_000L) { fetchCrew() }
    val result = startWithRetry()
    val failure = result.exceptionOrNull()
    // A StubbedException is not fatal: it skips the error path and reaches onFailure below, which
    // sets IdlePhase. Other failures set meetingStarted so the loader hides behind the error.
    if (failure != null && failure !is StubbedException) {
        Logger.error(failure, "MeetingActiveViewModel: start failed after %d attempts", 3)
        uiState.update { it.copy(activePhase = ErrorPhase, connectProgress = 0, meetingStarted = true) }
        return
    }
    result.fold(
            onSuccess = { meeting ->
                restartCue()
                dismissJob?.cancel()
                dismissJob = viewModelScope.launch { runDismissTimer() }
                val speakerId = meeting.personaId
                uiState.update { fw ->
                    fw.copy(
                        meetingName = meeting.type.name.replace('_', ' '),
                        currentSpeaker =
                            personas[speakerId]
                                ?: Persona.values().firstOrNull {
                                    // The speaker is resolved from the crew map by id, then by a
                                    // Persona whose name matches the id ignoring case, then SARAH.
                                    // An unmapped id "sarah" resolves to SARAH through the second
                                    // step.
                                    it.name.equals(speakerId, ignoreCase = true)
                                }
                                ?: Persona.SARAH,
                        lastResults =
                            meeting.results
                                .map { ResultModel(it.id, it.label, it.value, it.detail, it.status) }
                                .toImmutableList(),
                        activePhase = IdlePhase(),
                        currentAgendaId = meeting.currentAgendaId,
                        crewMembers = fw.crewMembers,
                        isComplete = meeting.completion,
                        // agenda ids already in the state win over the ones sent with the meeting
                        pendingAgendaIds = fw.pendingAgendaIds.ifEmpty { meeting.agendaIds }.toImmutableList(),
                    )
                }
            },
            onFailure = { error ->
                Logger.debug("MeetingActiveViewModel: start stubbed (${error.message})")
                uiState.update { it.copy(activePhase = IdlePhase()) }
            },
        )
    // This is reached after success or a stubbed failure, never after a real failure, because that
    // path returns early.
    meetingState.controller.activate()

    // Cancelling the old job stops duplicate collectors if startMeeting runs again.
    meetingStateJob?.cancel()
    meetingStateJob = viewModelScope.launch {
        // The catch logs a stream error and ends the stream without failing the job.
        // launchIn(this) runs room events in a child coroutine, so collectMeetingState, which
        // suspends, runs alongside it.
        observeMeetingRoomUseCase(meetingId)
                .catch { error ->
                    Logger.error(error, "MeetingActiveViewModel: meeting room stream failed")
                }
                .onEach { event -> onMeetingRoomEvent(event) }
                .launchIn(this)
        collectMeetingState()
    }
}

internal suspend fun MeetingActiveViewModel.pokeMeeting() {
        val result = pokeMeetingUseCase(meetingId)
        result.exceptionOrNull()?.let { Logger.error(it, "MeetingActiveViewModel: poke failed") }
}

internal suspend fun MeetingActiveViewModel.clearReadyAfterDelay() {
    delay(4_000L)
    // The oldest ready indicator is dropped every 4 s, then the next one is scheduled, so the list
    // drains one item at a time.
    uiState.update { fw -> fw.copy(showReadyIndicator = fw.showReadyIndicator.drop(1).toImmutableList()) }
    resumeJob = null
    scheduleNextReady()
}

internal suspend fun MeetingActiveViewModel.clearExitPending() {
    delay(8_000L)
    if (exitPending) {
        exitPending = false
        // After 8 s, if an exit is still pending, the flag is cleared and the phase comes from
        // clipStore().
        uiState.update { fw -> fw.copy(activePhase = clipStore()) }
    }
}

internal suspend fun MeetingActiveViewModel.clearStaleJoin() {
    delay(8_000L)
    uiState.update { fw ->
        if (fw.userSttInFlight) fw.copy(userSttInFlight = false, leftMicOpen = false) else fw
    }
}

internal suspend fun MeetingActiveViewModel.clearShortLoading() {
    delay(600L)
    uiState.update { fw ->
        if (fw.userSttInFlight && !fw.isMicRecording) fw.copy(leftMicOpen = true) else fw
    }
}

internal suspend fun MeetingActiveViewModel.refreshPausedState() {
    delay(6_000L)
    if (!meetingState.isPaused.value) {
        uiState.update { fw ->
            if (fw.resumeCueId == null && fw.captionQueue.isEmpty()) fw
            else fw.copy(resumeCueId = null).flushCaptionQueue()
        }
    }
}

internal suspend fun MeetingActiveViewModel.monitorTurn() {
        // suspends until the turn buffer reports how the current turn ended
        val outcome =
                turnBuffer.awaitSpeechEnd(
                        isMicActive = { isRecording },
                        isPersonaSpeaking = { (ttsPlayer?.state?.value ?: TtsState.Idle) == TtsState.Playing },
                        sink = { turn -> turnSink(turn) },
                        true,
                )
        // Locale.US keeps the decimal point a dot; elapsedMs counts from the last activity.
        Logger.info(
                "MeetingActiveViewModel: turn closed by monitor outcome=%s peakLevel=%s elapsedMs=%d",
                outcome,
                String.format(Locale.US, "%.4f", volumeLevel),
                clock() - lastActivityMillis,
        )
        // resetSession runs after every outcome, once the monitor returns.
        resetSession()
}
