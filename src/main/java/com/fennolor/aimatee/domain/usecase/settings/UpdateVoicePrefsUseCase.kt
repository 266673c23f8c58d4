/*
 * Forwards voice preferences unchanged to AuthService.updateVoicePrefs and returns its Result as
 * is, with no validation of its own.
 */
package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.VoicePrefs
import unnamed.AuthService

class UpdateVoicePrefsUseCase(
    private val authService: AuthService,
) : UseCase<VoicePrefs, Result<Unit>>() {
    override suspend operator fun invoke(input: VoicePrefs): Result<Unit> =
        authService.updateVoicePrefs(input)
}
