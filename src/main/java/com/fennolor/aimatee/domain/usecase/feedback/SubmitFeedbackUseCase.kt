/*
 * Submits a feedback request through the feedback service and returns the service's Result
 * directly, with no validation or retry in between.
 */
package com.fennolor.aimatee.domain.usecase.feedback

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.FeedbackRequest
import unnamed.FeedbackService

class SubmitFeedbackUseCase(
    private val feedbackService: FeedbackService
) : UseCase<FeedbackRequest, Result<Unit>>() {

    override suspend operator fun invoke(feedback: FeedbackRequest): Result<Unit> =
        feedbackService.submit(feedback)
}
