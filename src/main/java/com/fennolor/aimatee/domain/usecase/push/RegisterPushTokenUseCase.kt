/*
 * Passes a push token to the repository's register call and returns that Result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.push

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.PushRepository

class RegisterPushTokenUseCase(
    private val pushTokenService: PushRepository
) : UseCase<RegisterPushTokenUseCase.Input, Result<Unit>>() {
    data class Input(val token: String)
    override suspend operator fun invoke(input: Input): Result<Unit> {
        /**
         * No token check happens here, so blank strings reach register.
         */
        return pushTokenService.register(input.token)
    }
}
