package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/**
 * Parameters for agent profile screen.
 */
@Serializable
data class AgentProfileRoute(
    val agentId: String,
    val persona: String = "",
)
