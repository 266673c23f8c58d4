/*
 * Serializable JSON body carrying a duration in seconds, plus user speaking seconds that default
 * to null.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EndCallRequestDto(
    @SerialName("duration_sec") val durationSec: Long,
    @SerialName("user_speaking_sec") val userSpeakingSec: Long? = null,
)
