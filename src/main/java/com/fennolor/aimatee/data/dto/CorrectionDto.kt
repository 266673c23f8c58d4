package com.fennolor.aimatee.data.dto

import kotlinx.serialization.Serializable

/**
 * One correction of a chat message as the server sends it: [range] holds the start and end (inclusive) character
 * offsets of the corrected span, [type] is GRAMMAR, VOCAB or USAGE. MessageDto.toDomain maps it to a Correction.
 */
@Serializable
data class CorrectionDto(
    @JvmField val range: List<Int> = emptyList(),
    @JvmField val text: String = "",
    @JvmField val type: String = "GRAMMAR",
    @JvmField val note: String? = null,
)
