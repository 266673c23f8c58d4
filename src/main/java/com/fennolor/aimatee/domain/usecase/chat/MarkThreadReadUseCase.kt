/*
 * Marks one chat thread as read by passing its id straight to the repository and returning the
 * repository's Result.
 */
package com.fennolor.aimatee.domain.usecase.chat

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ChatRepository

class MarkThreadReadUseCase(
    private val chatService: ChatRepository
) : UseCase<String, Result<Unit>>() {
    override suspend operator fun invoke(threadId: String): Result<Unit> =
        chatService.markRead(threadId)
}
