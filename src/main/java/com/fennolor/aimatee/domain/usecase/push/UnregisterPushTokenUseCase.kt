/*
 * Passes a push token to the repository's unregister call and returns that Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.push

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PushRepository

class UnregisterPushTokenUseCase(
    private val pushTokenService: PushRepository
) : UseCase<UnregisterPushTokenUseCase.Input, Result<Unit>>() {
    data class Input(val token: String)
    override suspend operator fun invoke(input: Input): Result<Unit> {
        /**
         * Failures come from unregister, and nothing here catches or retries them.
         */
        return pushTokenService.unregister(input.token)
    }
}
