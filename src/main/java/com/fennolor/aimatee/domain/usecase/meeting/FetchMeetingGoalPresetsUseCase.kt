/*
 * Fetches the meeting goal preset set from the repository and hands back its Result without
 * mapping or caching.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.GoalPresetSet
import unnamed.MeetingRepository

class FetchMeetingGoalPresetsUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<Unit, Result<GoalPresetSet>>() {
    /**
     * The Unit parameter carries no data, because the preset lookup takes no input.
     */
    override suspend fun invoke(params: Unit): Result<GoalPresetSet> =
        meetingService.fetchGoalPresets()
}
