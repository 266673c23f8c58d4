/*
 * Serializable navigation destination; both fields default to empty strings, so it can be built
 * without arguments.
 */
package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PracticeRoute(
    val mistakeEntryId: String = "",
    val deckFilter: String = "",
)
