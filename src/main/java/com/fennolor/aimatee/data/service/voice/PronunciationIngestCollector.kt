/*
 * Dispatches each stream event for a single call by kind, and every coordinator call is keyed by
 * callId. A result event first goes to the coordinator, may then save an audio clip, and is
 * finally recorded in the pronunciation ledger. Quota events update that ledger. Request,
 * fallback, submit-error and rate-limit events go only to the coordinator, and any other kind is
 * ignored.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.PaRequestEvent
import unnamed.PaRequestFallback
import unnamed.PaSubmitErrorEvent
import unnamed.PronunciationQuotaEvent
import unnamed.PronunciationResultEvent
import unnamed.RateLimitedEvent
import unnamed.VoiceCallEvent

/** Routes one call's stream events to the pronunciation coordinator and the pronunciation ledger. */
internal class PronunciationIngestCollector(
    private val service: VoiceServiceHttpImpl,
    private val callId: String
) : FlowCollector<VoiceCallEvent> {
    override suspend fun emit(value: VoiceCallEvent) {
        when (value) {
            is PronunciationResultEvent -> {
                val idx = service.paCoordinator.onResult(callId, value.turn)
                // The turn's own sequence wins over the index reported by the coordinator.
                val turnKey = value.turn.clientSeq ?: idx
                // A clip is saved only when a key exists. For example, clientSeq 7 is used even if
                // onResult returned 3, and with no clientSeq and a null index nothing is saved.
                if (turnKey != null) service.callTurnAudioStore.saveClip(callId, turnKey, value.turn.turnId)
                service.pronunciation.recordTurnFromStream(value.turn)
            }
            is PronunciationQuotaEvent -> service.pronunciation.updateQuotaFromStream(value.quota)
            is PaRequestEvent -> service.paCoordinator.onRequest(callId, value.payload)
            is PaRequestFallback -> service.paCoordinator.onUnreadable(callId, value.requestId)
            is PaSubmitErrorEvent -> service.paCoordinator.onSubmitError(callId, value.requestId, value.code)
            // Without is, this branch matches by equality, so RateLimitedEvent is a single object
            // value rather than a type.
            RateLimitedEvent -> service.paCoordinator.onFrameRateLimited(callId)
            else -> Unit
        }
    }
}
