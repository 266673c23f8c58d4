/*
 * Fetches a meeting's transcript items by meeting id from the repository and passes its Result
 * through unchanged.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository
import unnamed.TranscriptItem

class FetchMeetingTranscriptUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<List<TranscriptItem>>>() {
    /**
     * The items keep the repository's order, since nothing here sorts, filters or removes
     * duplicates.
     */
    override suspend fun invoke(meetingId: String): Result<List<TranscriptItem>> =
        meetingService.fetchTranscript(meetingId)
}
