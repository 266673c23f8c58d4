package com.fennolor.aimatee.data.service.pronunciation

import kotlinx.serialization.Serializable

/**
 * Private, so only code in this file can use it.
 */
@Serializable
private data class PronunciationPreferencesDto(
  val enabled: Boolean,
)
