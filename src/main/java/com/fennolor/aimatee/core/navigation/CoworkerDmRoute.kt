package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/**
 * Parameters for a coworker 1-on-1 chat.
 */
@Serializable
data class CoworkerDmRoute(
    val agentId: String,
    val threadId: String = "",
    val persona: String = "",
)
