package com.fennolor.aimatee.core.navigation

import kotlinx.serialization.Serializable

/**
 * Route for the Meeting Lobby.
 */
@Serializable
data class MeetingLobbyRoute(val meetingId: String)
