/*
 * Turns one Input into a call on the moderation repository and returns that call's Result
 * unchanged, so reporting content fits the shared UseCase shape.
 */
package com.fennolor.aimatee.domain.usecase.moderation

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ReportReason
import unnamed.ModerationRepository

/**
 * Reports a piece of AI content for moderation.
 *
 * Forwards to [ModerationRepository.report].
 */
class ReportContentUseCase(
    private val contentReportService: ModerationRepository,
) : UseCase<ReportContentUseCase.Input, Result<Unit>>() {

    /**
     * Every target field is nullable, so a report may name any mix of message, thread and agent;
     * note defaults to null.
     */
    data class Input(
        val reason: ReportReason,
        val messageId: String?,
        val messageText: String?,
        val threadId: String?,
        val agentId: String?,
        val note: String? = null,
    )

    /**
     * The note field is passed to the repository as freeText.
     */
    override suspend fun invoke(input: Input): Result<Unit> =
        contentReportService.report(
            reason = input.reason,
            messageId = input.messageId,
            messageText = input.messageText,
            threadId = input.threadId,
            agentId = input.agentId,
            freeText = input.note,
        )
}
