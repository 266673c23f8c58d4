package com.fennolor.aimatee.data.service.voice

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * GET /voice/calls/{id}/summary as observeCallSummary polls it: a top-level status (pending, blocked_quota, ...)
 * with its error code and retry hint, and the summary once it is written. The poll reads only these; the rest of
 * the answer (VoiceCallSummaryDto) is skipped.
 */
@OptIn(ExperimentalSerializationApi::class)
@JsonIgnoreUnknownKeys
@Serializable
data class VoiceCallSummaryResponseDto(
    val status: String = "",
    val summary: VoiceCallSummaryStatusDto? = null,
    @SerialName("error_code") val errorCode: String? = null,
    @SerialName("retry_after_sec") val retryAfterSec: Int? = null,
)

/** The summary part of [VoiceCallSummaryResponseDto]; its state is pending until the summary is written. */
@OptIn(ExperimentalSerializationApi::class)
@JsonIgnoreUnknownKeys
@Serializable
data class VoiceCallSummaryStatusDto(
    @SerialName("state") val status: String? = null,
)
