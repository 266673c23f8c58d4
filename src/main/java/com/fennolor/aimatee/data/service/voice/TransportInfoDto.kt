/*
 * Serializable transport info with a required kind, plus message and ws_path that default to null.
 */
package com.fennolor.aimatee.data.service.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransportInfoDto(
    val kind: String,
    val message: String? = null,
    @SerialName("ws_path") val wsPath: String? = null,
)
