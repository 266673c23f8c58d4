package com.fennolor.aimatee.data.service.voice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * GET /voice/calls/{id}/summary as observeCallSummary polls it: a top-level status (pending, blocked_quota, ...)
 * with its error code and retry hint, the call's agent, length and pronunciation, and the summary once it is
 * written. The rest of the answer (VoiceCallSummaryDto) is skipped.
 */
@OptIn(ExperimentalSerializationApi::class)
@JsonIgnoreUnknownKeys
@Serializable
data class VoiceCallSummaryResponseDto(
    val status: String = "",
    val summary: VoiceCallSummaryStatusDto? = null,
    @SerialName("error_code") val errorCode: String? = null,
    @SerialName("retry_after_sec") val retryAfterSec: Int? = null,
    @SerialName("agent_id") val agentId: String? = null,
    @SerialName("duration_sec") val durationSec: Int = 0,
    @SerialName("pronunciation_score") val pronunciationScore: Int? = null,
    @SerialName("pronunciation_state") val pronunciationState: String? = null,
)

/** The summary part of [VoiceCallSummaryResponseDto]; its state is pending until the summary is written. */
@OptIn(ExperimentalSerializationApi::class)
@JsonIgnoreUnknownKeys
@Serializable
data class VoiceCallSummaryStatusDto(
    @SerialName("state") val status: String? = null,
    val summary: String? = null,
    val highlights: List<String> = emptyList(),
    @SerialName("went_well") val wentWell: List<String> = emptyList(),
    @SerialName("to_fix") val toFix: List<String> = emptyList(),
    val score: Float? = null,
    @SerialName("review_language") val reviewLanguage: String? = null,
)
