/*
 * Serializable body with an optional agent_id field that defaults to null.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartCallRequestDto(
    @SerialName("agent_id") val agentId: String? = null,
)
