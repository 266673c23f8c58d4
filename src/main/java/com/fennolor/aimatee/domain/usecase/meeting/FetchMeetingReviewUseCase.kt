package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository

class FetchMeetingReviewUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<StructuredPlan?>>() {
    /**
     * A success may carry a null plan, which callers must handle apart from failure.
     */
    override suspend fun invoke(meetingId: String): Result<StructuredPlan?> =
        meetingService.fetchReview(meetingId)
}
