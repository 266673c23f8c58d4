package com.fennolor.aimatee.domain.usecase.chat

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ChatRepository
import unnamed.OutgoingMessage

class SendMessageUseCase(
    private val chatService: ChatRepository
) : UseCase<OutgoingMessage, Result<Unit>>() {
    /**
     * The message goes to ChatRepository as is; its Result returns unchanged.
     */
    override suspend operator fun invoke(message: OutgoingMessage): Result<Unit> =
        chatService.sendMessage(message)
}
