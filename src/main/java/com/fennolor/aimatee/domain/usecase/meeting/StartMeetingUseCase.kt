/*
 * Hands a meeting id straight to the repository's start call and returns its Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository
import unnamed.MeetingItem

/** Start the meeting with the given id. */
class StartMeetingUseCase(private val meetingService: MeetingRepository) : UseCase<String, Result<MeetingItem>>() {
    override suspend fun invoke(input: String) = meetingService.start(input)
}
