/*
 * Sends a chat command through the repository and returns the repository's Result, which holds the
 * resulting Message on success.
 */
package com.fennolor.aimatee.domain.usecase.chat

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ChatRepository
import unnamed.ChatCommand
import unnamed.Message

class SendMessageUseCase(
    private val chatService: ChatRepository
) : UseCase<ChatCommand, Result<Message>>() {
    override suspend operator fun invoke(message: ChatCommand): Result<Message> =
        chatService.sendMessage(message)
}
