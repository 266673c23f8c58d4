/*
 * Withdraws one message from a thread by passing both ids to the repository and returning its
 * Result.
 */
package com.fennolor.aimatee.domain.usecase.chat

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ChatRepository

class UnsayMessageUseCase(
    private val chatService: ChatRepository
) : UseCase<UnsayMessageUseCase.Input, Result<Unit>>() {

    /**
     * Bundles both ids into one value because UseCase takes a single input type.
     */
    data class Input(
        val threadId: String,
        val messageId: String
    )

    override suspend operator fun invoke(input: Input): Result<Unit> =
        chatService.unsayMessage(input.threadId, input.messageId)
}
