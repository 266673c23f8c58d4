package com.fennolor.aimatee.data.service.pronunciation

import kotlinx.serialization.Serializable

/**
 * Internal, for PronunciationServiceHttpImpl.
 */
@Serializable
internal data class PronunciationPreferencesDto(
  val enabled: Boolean,
)
