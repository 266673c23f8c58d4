package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/**
 * Parameters for AimateeChat screen.
 */
@Serializable
data class AimateeChatRoute(
    val drillPrompt: String = "",
    val threadId: String = "",
)
