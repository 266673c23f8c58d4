package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/**
 * Magic-link consume route.
 */
@Serializable
data class MagicLinkConsumeRoute(
    /** Magic-link token to consume. */
    val token: String,
)
