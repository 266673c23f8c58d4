/*
 * Passes the pronunciation on/off flag straight to the session repository and returns the
 * repository's result.
 */
package com.fennolor.aimatee.domain.usecase.pronunciation

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.SessionRepository

class SetPronunciationEnabledUseCase(private val service: SessionRepository) :
    UseCase<Boolean, Result<*>>() {

    override suspend fun invoke(input: Boolean): Result<*> = service.setEnabled(input)
}
