package com.fennolor.aimatee.data.service.voice

import com.fennolor.aimatee.data.dto.VoiceCallTranscriptTurnDto
import unnamed.TransportEvent
import unnamed.TranscriptTurn
import unnamed.VoiceCallEvent
import unnamed.VoiceCallSummary
import unnamed.VoiceTransportEvent

/** A stream event as observeCallEvents emits it: the transport state in its domain form, the rest as it came. */
internal fun VoiceCallEvent.toDomain(service: VoiceServiceHttpImpl): VoiceCallEvent =
    if (this is TransportEvent) VoiceTransportEvent(with(service) { state.toDomain() }, reason, code) else this

/** A written summary with the call's agent, length and pronunciation; a missing state counts as ready. */
internal fun VoiceCallSummaryResponseDto.toDomain(callId: String): VoiceCallSummary {
    val body = summary ?: VoiceCallSummaryStatusDto()
    return VoiceCallSummary(
        callId = callId,
        status = body.status?.ifBlank { null } ?: "ready",
        agentId = agentId,
        durationSec = durationSec,
        summary = body.summary.orEmpty(),
        wentWell = body.wentWell.ifEmpty { body.highlights },
        toFix = body.toFix,
        score = body.score,
        reviewLanguage = body.reviewLanguage,
        pronunciationScore = pronunciationScore,
        pronunciationState = pronunciationState,
    )
}

/** One turn of GET /voice/calls/{id}/transcript; the speaker's kind (USER or AGENT) stands as its name. */
internal fun VoiceCallTranscriptTurnDto.toDomain(): TranscriptTurn {
    val kind = speakerKind.orEmpty()
    return TranscriptTurn(kind, kind.take(1), text.orEmpty(), kind.equals("USER", ignoreCase = true), 0L)
}

/** A failure with no HTTP answer (no connection, reset, time-out), worth polling again. */
internal fun isRetriableNetworkError(e: Throwable): Boolean =
    e is java.io.IOException || e is io.ktor.client.plugins.HttpRequestTimeoutException
