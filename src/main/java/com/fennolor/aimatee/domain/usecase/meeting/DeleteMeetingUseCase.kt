/*
 * Deletes a meeting by handing its id to the repository's delete call and returning that Result as
 * is, without validating the id.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository

class DeleteMeetingUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<Unit>>() {
    override suspend fun invoke(meetingId: String): Result<Unit> =
        meetingService.delete(meetingId)
}
