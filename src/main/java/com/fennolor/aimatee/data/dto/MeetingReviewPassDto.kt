package com.fennolor.aimatee.data.dto

import kotlinx.serialization.Serializable

/**
 * One pass of a meeting review (delivery, structure, content or language). Nothing in the app reads a pass's
 * contents, so it declares no properties: decoding needs a Json that ignores unknown keys.
 */
@Serializable
class MeetingReviewPassDto {
    override fun equals(other: Any?): Boolean = other is MeetingReviewPassDto

    override fun hashCode(): Int = 0

    override fun toString(): String = "MeetingReviewPassDto()"
}
