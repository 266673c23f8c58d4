/*
 * Looks up a meeting's review by meeting id through the repository and returns the repository's
 * Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository
import unnamed.MeetingReview

class FetchMeetingReviewUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<MeetingReview?>>() {
    /**
     * The Result can succeed with null, so callers must treat a missing review separately from a
     * failed lookup.
     */
    override suspend fun invoke(meetingId: String): Result<MeetingReview?> =
        meetingService.fetchReview(meetingId)
}
