package com.fennolor.aimatee.data.service.pronunciation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One persisted, not-yet-delivered pronunciation entry as stored by [PaSubmitQueue].
 *
 *  - [resultJson]: the serialized result, if any.
 *  - [reason]: the recorded reason, if any.
 *  - [surface]: the surface the entry came from.
 *
 * [createdAt] / [requestExpiresAt] record when the entry was made and when its request expires.
 * [attempts] counts delivery attempts for this entry.
 */
@Serializable
data class PaPendingEntry(
    @SerialName("request_id") val requestId: String,
    val kind: Kind,
    @SerialName("result_json") val resultJson: String? = null,
    val reason: String? = null,
    val surface: String,
    @SerialName("created_at") val createdAt: Long,
    @SerialName("request_expires_at") val requestExpiresAt: Long,
    val attempts: Int = 0,
) {
    /**
     * The stored JSON uses these serial names, not the constant names. Constants can be renamed
     * freely, but changing "submit" or "skip" would stop already persisted entries from decoding.
     */
    @Serializable enum class Kind { @SerialName("submit") SUBMIT, @SerialName("skip") SKIP }
}
