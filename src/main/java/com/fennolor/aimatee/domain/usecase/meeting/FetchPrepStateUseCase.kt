package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository

class FetchPrepStateUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<PrepStateDto>>() {
    /**
     * Forwards the repository's Result unchanged, looked up by meetingId alone.
     */
    override suspend fun invoke(meetingId: String): Result<PrepStateDto> =
        meetingService.fetchPrepState(meetingId)
}
