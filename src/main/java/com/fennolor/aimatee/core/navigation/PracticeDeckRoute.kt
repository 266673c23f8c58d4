/*
 * Serializable pair of date and filter strings, both empty when omitted.
 */
package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PracticeDeckRoute(
    val date: String = "",
    val filter: String = "",
)
