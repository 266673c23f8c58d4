package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.AuthService

/**
 * Saves the user's preferred (display) name to their profile.
 *
 * A name that is empty after trimming is saved as null.
 * The maximum allowed length is [MAX_LENGTH]; returns a failure result for
 * inputs that exceed it without calling the service.
 */
class UpdatePreferredNameUseCase(
    private val authService: AuthService,
) : UseCase<String, Result<UserProfile?>>() {
    override suspend fun invoke(input: String): Result<UserProfile?> {
        val trimmed = input.trim()
        // Checked after trimming, so padding doesn't count: 40 characters with surrounding spaces
        // pass, 41 fail.
        if (trimmed.length > MAX_LENGTH) {
            return Result.failure(IllegalArgumentException("Name is longer than $MAX_LENGTH characters"))
        }
        // Whitespace-only input such as "   " also ends up as null.
        val nameToSave = if (trimmed.isEmpty()) null else trimmed
        return authService.updatePreferredName(nameToSave)
    }

    companion object {
        const val MAX_LENGTH = 40
    }
}
