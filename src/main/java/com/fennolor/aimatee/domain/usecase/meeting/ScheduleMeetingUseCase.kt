/*
 * Turns one scheduling request into a single call on the meeting repository, choosing between the
 * interview and general scheduling methods by meeting kind and returning that call's Result as it
 * is.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.CustomSetup
import unnamed.InterviewSetup
import unnamed.MeetingDepth
import unnamed.MeetingGoalDraft
import unnamed.MeetingKind
import unnamed.MeetingRepository
import unnamed.MeetingItem

/**
 * Schedule any meeting kind. Interviews go to the interview scheduler; every other kind goes
 * to the general scheduler, which only receives [Input.custom] for CUSTOM meetings.
 */
class ScheduleMeetingUseCase(private val meetingService: MeetingRepository) :
    UseCase<ScheduleMeetingUseCase.Input, Result<MeetingItem>>() {

    /**
     * Defaults give one agent id and FULL length; the interview and custom setups may both be
     * null, and each is forwarded only on its own branch, so supplying the other kind's setup has
     * no effect.
     */
    data class Input(
        val kind: MeetingKind,
        val scheduledFor: Long,
        val agentIds: List<String> = listOf("sarah"),
        val purpose: String = "",
        val length: MeetingDepth = MeetingDepth.FULL,
        val goals: List<MeetingGoalDraft> = emptyList(),
        /** Used when [kind] is INTERVIEW. */
        val interview: InterviewSetup? = null,
        /** Used when [kind] is CUSTOM. */
        val custom: CustomSetup? = null,
    )

    override suspend fun invoke(input: Input): Result<MeetingItem> {
        /**
         * On the interview branch, purpose and custom are not forwarded, so a non-empty purpose on
         * an INTERVIEW input is dropped.
         */
        val data = if (input.kind == MeetingKind.INTERVIEW) {
            meetingService.scheduleInterview(
                scheduledFor = input.scheduledFor,
                agentIds = input.agentIds,
                length = input.length,
                goals = input.goals,
                interview = input.interview,
            )
        } else {
            // For CUSTOM, custom passes through even when null; for any other kind takeIf turns a
            // supplied setup into null, and interview is never sent here.
            meetingService.schedule(
                kind = input.kind,
                scheduledFor = input.scheduledFor,
                agentIds = input.agentIds,
                purpose = input.purpose,
                length = input.length,
                goals = input.goals,
                custom = input.custom.takeIf { input.kind == MeetingKind.CUSTOM },
            )
        }
        return data
    }
}
