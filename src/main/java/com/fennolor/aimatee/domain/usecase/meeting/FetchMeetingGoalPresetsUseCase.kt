package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.MeetingRepository

class FetchMeetingGoalPresetsUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<Unit, Result<List<MeetingGoalPreset>>>() {
    /**
     * Takes no input, and returns the repository's Result, success or failure, unchanged.
     */
    override suspend fun invoke(params: Unit): Result<List<MeetingGoalPreset>> =
        meetingService.fetchGoalPresets()
}
