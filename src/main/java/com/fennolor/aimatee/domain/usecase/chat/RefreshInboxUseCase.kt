/*
 * Asks the repository to refresh the inbox and returns its Result; the input type is Unit because
 * the call needs no arguments.
 */
package com.fennolor.aimatee.domain.usecase.chat

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.ChatRepository

class RefreshInboxUseCase(
    private val chatService: ChatRepository
) : UseCase<Unit, Result<Unit>>() {
    override suspend operator fun invoke(req: Unit): Result<Unit> =
        chatService.refreshInbox()
}
