package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallEvent
import unnamed.FrameRateLimited
import unnamed.QuotaUpdated
import unnamed.RequestEvent
import unnamed.SubmitError
import unnamed.TurnReceived
import unnamed.UnreadableEvent

/** Routes one call's stream events to the pronunciation coordinator and the pronunciation ledger. */
internal class PronunciationIngestCollector(
    private val service: VoiceServiceHttpImpl,
    private val callId: String
) : FlowCollector<CallEvent> {
    override suspend fun emit(value: CallEvent) {
        when (value) {
            is TurnReceived -> {
                // onResult runs for every turn, even when clientSeq will override its index, so
                // the coordinator sees each result.
                val idx = service.paCoordinator.onResult(callId, value.turn)
                // The turn's own sequence wins over the index reported by the coordinator.
                val turnKey = value.turn.clientSeq ?: idx
                // With neither clientSeq nor a coordinator index there is no key, and no turn
                // audio is saved.
                if (turnKey != null) service.callTurnAudioStore.save(callId, turnKey, value.turn.turnId)
                // The ledger records the turn whether or not audio was saved.
                service.pronunciation.recordTurnFromStream(value.turn)
            }
            is QuotaUpdated -> service.pronunciation.updateQuotaFromStream(value.quota)
            is RequestEvent -> service.paCoordinator.onRequest(callId, value.payload)
            is UnreadableEvent -> service.paCoordinator.onUnreadable(callId, value.payload)
            is SubmitError -> service.paCoordinator.onSubmitError(callId, value.turnId, value.error)
            FrameRateLimited -> service.paCoordinator.onFrameRateLimited(callId)
            else -> Unit
        }
    }
}
