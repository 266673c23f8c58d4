package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/**
 * Route for the end-of-meeting result view.
 */
@Serializable
data class MeetingResultRoute(val meetingId: String)
