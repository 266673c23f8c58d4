/*
 * Serializable pair of start and end minute values, read from and written to JSON under the keys
 * start_minute and end_minute.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ActiveHoursWindowDto(
    @SerialName("start_minute") val startMinute: Int,
    @SerialName("end_minute") val endMinute: Int,
)
