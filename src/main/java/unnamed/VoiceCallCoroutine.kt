/*
 * Holds the suspend bodies run for the view model, each taking it as the only argument and
 * changing UI state by reading currentState, copying it and passing the copy to setState. Four
 * collectors feed quota, session state, caption and transcript flows into VoiceCallEventHandler,
 * each with a different integer from 0 to 3. The other bodies time out an unanswered reply, end
 * the call, load crew details, and act on the outcome of speech-end detection.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import kotlinx.coroutines.delay

/**
 * Coroutine bodies run on behalf of VoiceCallViewModel.
 */
internal object VoiceCallCoroutine {
    suspend fun collectQuota(viewModel: VoiceCallViewModel) {
        val quotaFlow = viewModel.observeQuotaUseCase.invoke(Unit)
        // The integer alongside the view model is 0 here; collectStateFlow, collectCaptionFlow and
        // collectPendingCaptions pass 1, 2 and 3.
        quotaFlow.collect(VoiceCallEventHandler(viewModel, 0))
    }

    suspend fun awaitReplyTimeout(viewModel: VoiceCallViewModel) {
        delay(25000L)
        // State is read only after the 25000 ms wait, so a reply that arrived during the delay has
        // already moved the phase off ProcessingPhase and nothing changes.
        val state = viewModel.currentState()
        // Still processing without a reply and not yet timed out: hand the floor back to the user.
        if (state.phase is ProcessingPhase && !state.replyTimedOut) {
            Logger.log("VoiceCall no reply within %d ms — returning the floor", 25000L)
            // Setting replyTimedOut makes any later run of this check skip the branch for as long
            // as the flag stays true.
            viewModel.setState(
                state.copy(
                    phase = ListeningPhase,
                    replyTimedOut = true
                )
            )
        }
    }

    suspend fun onCapReached(viewModel: VoiceCallViewModel) {
        viewModel.endCall("onCapReached")
    }

    suspend fun watchCallInterruptions(viewModel: VoiceCallViewModel) {
        viewModel.watchCallInterruptions()
    }

    suspend fun drainAgentOutputBrief(viewModel: VoiceCallViewModel) {
        viewModel.drainAgentOutput(false, 1500L)
    }

    suspend fun onServerEnded(viewModel: VoiceCallViewModel) {
        viewModel.endCall("onServerEnded")
    }

    suspend fun refreshCrew(viewModel: VoiceCallViewModel): Unit {
        val agentName = viewModel.crewId
        val result = viewModel.fetchCrewUseCase.invoke(Unit)
        result.onSuccess { crewList ->
            val matched = crewList.firstOrNull { StringMatchUtils.matches(it.agentId, agentName, true) }
            var crew = matched
            if (crew == null) {
                // Fall back to matching the persona type against the trimmed persona key.
                for (member in crewList) {
                    if (StringMatchUtils.matches(
                            member.personaType.name,
                            StringUtil.trimmed(viewModel.personaKey).toString(),
                            true
                        )
                    ) {
                        // The break keeps the first member that matches, like firstOrNull above.
                        crew = member; break
                    }
                }
            }
            if (crew != null) {
                val state = viewModel.currentState()
                val persona = AgentLookup.personaFor(crew.personaType.name)
                viewModel.setState(
                    state.copy(
                        persona = persona ?: viewModel.currentState().persona,
                        crewName = crew.name,
                        crewAvatar = crew.avatar
                    )
                )
            }
        }
        // On failure the onSuccess block never runs, so state is left unchanged and the error is
        // only logged.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.logError(error, "VoiceCall fetchCrew failed for agent=%s", agentName)
        }
    }

    suspend fun collectStateFlow(viewModel: VoiceCallViewModel) {
        val flow = viewModel.voiceSession.sessionState
        flow.source.collect(VoiceCallEventHandler(viewModel, 1))
    }

    suspend fun collectCaptionFlow(viewModel: VoiceCallViewModel) {
        val flow = viewModel.voiceSession.captionSource.captions
        flow.source.collect(VoiceCallEventHandler(viewModel, 2))
    }

    suspend fun collectPendingCaptions(viewModel: VoiceCallViewModel) {
        val flow = viewModel.voiceSession.transcript
        flow.source.collect(VoiceCallEventHandler(viewModel, 3))
    }

    suspend fun handleSpeechEnd(viewModel: VoiceCallViewModel) {
        val result = viewModel.speechEndDetector.awaitSpeechEnd(
            UiStateCallbacks(viewModel, 0),
            UiStateCallbacks(viewModel, 1),
            UiStateCallbacks(viewModel, 2),
            false
        )
        // Ordinal 1 means the user spoke over the agent; 0 and 2 both close the utterance, and any
        // other ordinal does nothing.
        when (result.ordinal) {
            1 -> {
                // User spoke over the agent: stop the agent's output and return to listening.
                if (viewModel.currentState().agentSpeaking) {
                    // Before interrupting the session, the watchdog is cancelled and cleared, the
                    // mic unmuted, speechStartedAt reset to 0 and ttsPending set.
                    val job = viewModel.watchdogJob
                    job?.cancel(null)
                    viewModel.watchdogJob = null
                    viewModel.micMuted = false
                    viewModel.speechStartedAt = 0L
                    viewModel.ttsPending = true
                    viewModel.voiceSession.interrupt()
                    viewModel.setState(
                        viewModel.currentState().copy(
                            phase = ListeningPhase,
                            playbackActive = false,
                            playbackPending = false
                        )
                    )
                }
            }
            0, 2 -> {
                viewModel.endUtterance()
            }
        }
    }

    suspend fun collectTranscript(viewModel: VoiceCallViewModel): Any? {
        // This is the same transcript flow that collectPendingCaptions collects; here only the
        // first value the predicate accepts is returned.
        val flow = viewModel.voiceSession.transcript
        val predicate = ProgressCommand(2, null, 0)
        return FlowUtils.firstMatching(flow, predicate)
    }

    suspend fun awaitAudioModeReset(viewModel: VoiceCallViewModel): Any? {
        return viewModel.awaitAudioModeReset()
    }
}
