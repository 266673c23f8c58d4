package com.fennolor.aimatee.domain.usecase.activity

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ActivityEvent
import unnamed.ActivityRepository

/**
 * Reports an activity event, optionally tied to a message, for the agent.
 */
class ReportActivityUseCase(
    private val activityService: ActivityRepository,
) : UseCase<ReportActivityUseCase.Input, Result<Unit>>() {

    /**
     * messageId defaults to null, so callers may report an event without tying it to any message.
     */
    data class Input(val event: ActivityEvent, val messageId: String? = null)

    override suspend operator fun invoke(input: Input): Result<Unit> =
        activityService.report(input.event, input.messageId)
}
