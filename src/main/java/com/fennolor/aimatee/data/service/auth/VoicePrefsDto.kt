/*
 * Holds voice preferences for JSON via kotlinx.serialization, mapping snake_case keys to Kotlin
 * properties.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding fails when any of the three keys is missing.
 */
@Serializable
internal data class VoicePrefsDto(
    @SerialName("per_agent_accent") val perAgentAccent: Map<String, String>,
    @SerialName("cap_warning_threshold_pct") val capWarningThresholdPct: Int,
    @SerialName("correction_style") val correctionStyle: String,
)
