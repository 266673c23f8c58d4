/*
 * Serializable notification preferences that map snake_case JSON keys to Kotlin properties. Any
 * key missing from the payload takes its default, so only proactive chat and comprehension
 * coaching start enabled. Active hours are keyed strings, each mapped to an ActiveHoursWindowDto,
 * and default to empty.
 */
package com.fennolor.aimatee.data.service.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationPrefsDto(
    @SerialName("daily_check_in") val dailyCheckIn: Boolean = false,
    @SerialName("proactive_chat") val proactiveChat: Boolean = true,
    @SerialName("comprehension_coaching") val comprehensionCoaching: Boolean = true,
    @SerialName("surprise_meetings") val surpriseMeetings: Boolean = false,
    @SerialName("channel_mentions") val channelMentions: Boolean = false,
    val storyline: Boolean = false,
    @SerialName("weekly_report") val weeklyReport: Boolean = false,
    @SerialName("active_hours") val activeHours: Map<String, ActiveHoursWindowDto> = emptyMap(),
)
