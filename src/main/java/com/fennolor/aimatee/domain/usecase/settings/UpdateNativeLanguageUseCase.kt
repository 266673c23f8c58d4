package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AuthService
import unnamed.LanguagePreferences
import unnamed.UserProfile
import kotlinx.coroutines.flow.first

/**
 * Updates the user's native language: stores it in the profile
 * [unnamed.UserProfile.nativeLanguage] and in the local language preferences.
 */
class UpdateNativeLanguageUseCase(
    private val authService: AuthService,
    private val languagePreferences: LanguagePreferences,
) : UseCase<String, Result<Unit>>() {
    override suspend fun invoke(input: String): Result<Unit> {
        // Normalized once so the profile and local preferences get the same value, e.g. " EN "
        // becomes "en".
        val trimmed = input.trim().lowercase()
        if (trimmed.isEmpty()) {
            return Result.failure(IllegalArgumentException("Native language cannot be empty"))
        }
        // Waits for the first loaded profile; an error from the stream counts as no profile.
        val profile = runCatching { authService.observeCurrentUser().first { it != null } }.getOrNull()
        if (profile == null) {
            return Result.failure(IllegalStateException("No user profile loaded"))
        }
        val updated = UserProfile.copy(profile, trimmed, null, null, 128 or 1024 or 4096)
        val save = authService.saveProfile(updated)
        save.exceptionOrNull()?.let { return Result.failure(it) }
        // Local preferences are written only after the profile save succeeds, so a failed save
        // leaves them as they were.
        languagePreferences.saveNativeLanguage(trimmed)
        languagePreferences.refreshLanguage(trimmed)
        return Result.success(Unit)
    }
}
