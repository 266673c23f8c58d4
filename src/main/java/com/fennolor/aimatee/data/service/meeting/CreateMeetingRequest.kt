package com.fennolor.aimatee.data.service.meeting

import com.fennolor.aimatee.data.dto.MeetingCustomSetupDto
import com.fennolor.aimatee.data.dto.MeetingGoalDraftDto
import com.fennolor.aimatee.data.dto.MeetingInterviewConfigDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a create-meeting request. Everything after `agentIds`
 * has a default, so only the first four fields must be given.
 */
@Serializable
internal data class CreateMeetingRequest(
    val source: String,
    val title: String,
    val purpose: String,
    @SerialName("agent_ids") val agentIds: List<String>,
    @SerialName("scheduled_for") val scheduledFor: String? = null,
    val size: String = "STANDARD",
    val kind: String? = null,
    val goals: List<MeetingGoalDraftDto> = emptyList(),
    val interview: MeetingInterviewConfigDto? = null,
    val custom: MeetingCustomSetupDto? = null,
)
