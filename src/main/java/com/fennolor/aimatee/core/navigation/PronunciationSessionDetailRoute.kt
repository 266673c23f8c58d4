/*
 * Serializable navigation destination whose surface and source id must both be supplied.
 */
package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PronunciationSessionDetailRoute(
    val surface: String,
    val sourceId: String,
)
