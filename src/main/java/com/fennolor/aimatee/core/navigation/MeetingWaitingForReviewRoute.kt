/*
 * Serializable data class holding one meeting id, compared by that id.
 */
package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MeetingWaitingForReviewRoute(val meetingId: String)
