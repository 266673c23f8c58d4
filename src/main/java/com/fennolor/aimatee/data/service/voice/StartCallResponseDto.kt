/*
 * Serializable reply with a required call_id, plus transport details that default to null.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartCallResponseDto(
    @SerialName("call_id") val callId: String,
    val transport: TransportInfoDto? = null,
)
