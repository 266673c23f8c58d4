/*
 * Ends a meeting through the repository's end call, taking the meeting id and a review mode in one
 * Input, and returns the end outcome it reports.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingEndOutcome
import unnamed.MeetingRepository
import unnamed.ReviewMode

class FinalizeMeetingUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<FinalizeMeetingUseCase.Input, Result<MeetingEndOutcome>>() {

    /**
     * If the caller gives no review mode, intent defaults to NATURAL.
     */
    data class Input(
        val meetingId: String,
        val intent: ReviewMode = ReviewMode.NATURAL,
    )

    override suspend fun invoke(params: Input): Result<MeetingEndOutcome> =
        meetingService.end(
            params.meetingId,
            params.intent,
        )
}
