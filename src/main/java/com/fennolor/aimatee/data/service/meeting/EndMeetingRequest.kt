package com.fennolor.aimatee.data.service.meeting

import kotlinx.serialization.Serializable

/**
 * Body of an end-meeting request.
 */
@Serializable
internal data class EndMeetingRequest(
    val intent: String,
)
