package com.fennolor.aimatee.data.service.voice

import kotlinx.coroutines.flow.FlowCollector
import unnamed.AgentCodeEvent
import unnamed.AgentEvent
import unnamed.AgentMessageEvent
import unnamed.AgentRecognitionEvent
import unnamed.AgentTurnEvent
import unnamed.CallEvent
import unnamed.CallTurnEvent
import unnamed.CodeEvent
import unnamed.ErrorEvent
import unnamed.ErrorResult
import unnamed.FrameRateLimited
import unnamed.IgnoredEvent
import unnamed.MessageEvent
import unnamed.QuotaUpdated
import unnamed.RecognitionEvent
import unnamed.RequestEvent
import unnamed.SubmitError
import unnamed.TurnReceived
import unnamed.UnreadableEvent

internal class CallEventMapCollector(
    private val downstream: FlowCollector<AgentEvent?>,
    private val service: VoiceServiceHttpImpl
) : FlowCollector<CallEvent> {
    override suspend fun emit(value: CallEvent) {
        // There is no else branch, so a new CallEvent kind will not compile here until it is
        // mapped or sent to null.
        val mapped: AgentEvent? = when (value) {
            is CallTurnEvent -> AgentTurnEvent(raw = service.toDomain(value.raw), text = value.text, result = value.result)
            is RecognitionEvent -> AgentRecognitionEvent(index = value.index, text = value.text, isFinal = value.isFinal, sourceId = value.sourceId)
            is MessageEvent -> AgentMessageEvent(text = value.text)
            is CodeEvent -> AgentCodeEvent(code = value.code)
            is ErrorEvent -> ErrorResult(code = value.code, message = value.message)
            is TurnReceived, is QuotaUpdated, is RequestEvent, is UnreadableEvent, is SubmitError, FrameRateLimited, is IgnoredEvent -> null
        }
        // Null results are emitted too, so every upstream event produces exactly one downstream
        // emit.
        downstream.emit(mapped)
    }
}
