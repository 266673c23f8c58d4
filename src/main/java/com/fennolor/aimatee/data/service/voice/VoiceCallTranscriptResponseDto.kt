/*
 * Carries a voice call transcript read from JSON: the call id and its list of turns.
 */
package com.fennolor.aimatee.data.service.voice

import com.fennolor.aimatee.data.dto.VoiceCallTranscriptTurnDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to an empty id or an empty turn list instead of failing.
 */
@Serializable
data class VoiceCallTranscriptResponseDto(
    @SerialName("call_id")
    val callId: String = "",
    val turns: List<VoiceCallTranscriptTurnDto> = emptyList()
)
