/*
 * Serializable navigation destination for a voice call; the agent id is required, while persona
 * defaults to empty.
 */
package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class VoiceCallRoute(
    val agentId: String,
    val persona: String = "",
)
