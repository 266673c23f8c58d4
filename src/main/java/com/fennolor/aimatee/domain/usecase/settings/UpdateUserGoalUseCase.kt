/*
 * Trims a goal and saves it onto the current user profile via AuthService; an empty trimmed goal
 * or no obtainable profile yields a failure Result and nothing is saved.
 */
package com.fennolor.aimatee.domain.usecase.settings

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.UserProfile
import unnamed.AuthService
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException

class UpdateUserGoalUseCase(private val authService: AuthService) : UseCase<String, Result<Unit>>() {
    override suspend operator fun invoke(goal: String): Result<Unit> {
        // Whitespace-only input such as "  " trims to empty and is rejected, and surrounding
        // spaces are never saved.
        val trimmed = goal.trim()
        if (trimmed.isEmpty()) {
            return Result.failure(IllegalArgumentException("Goal cannot be empty"))
        }
        // A failure while waiting for the profile, other than cancellation, is treated the same as no profile.
        val current: UserProfile = runCatching { authService.observeCurrentUser().first { it != null } }
            .onFailure { if (it is CancellationException) throw it }
            .getOrNull()
            ?: return Result.failure(IllegalStateException("No user profile loaded"))
        // map discards the save's success value, so callers get only Unit or the save's own
        // failure.
        return authService.saveProfile(UserProfile.copy(current, null, trimmed, null, 64 or 1024 or 4096)).map { }
    }
}
