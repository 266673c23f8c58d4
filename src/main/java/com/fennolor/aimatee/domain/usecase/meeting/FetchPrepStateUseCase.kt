/*
 * Fetches a meeting's prep state by meeting id from the repository and returns its Result
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository
import unnamed.PrepState

class FetchPrepStateUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<PrepState>>() {
    override suspend fun invoke(meetingId: String): Result<PrepState> =
        meetingService.fetchPrepState(meetingId)
}
