/*
 * Starts a role's first arc only when no arc is current, reading one snapshot from each repository
 * flow and wrapping thrown errors in a failed Result.
 */
package com.fennolor.aimatee.domain.usecase.storyline

import com.fennolor.aimatee.core.usecase.UseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import unnamed.StorylineRepository
import unnamed.UserRole

class EnsureRoleArcUseCase(
    private val service: StorylineRepository
) : UseCase<UserRole, Result<Boolean>>() {

    // Starts the role's first arc when no arc is active; true only if an arc was started.
    override suspend fun invoke(role: UserRole): Result<Boolean> {
        return try {
            if (service.observeCurrentRoleArc().first() != null) {
                return Result.success(false)
            }
            // An empty summary list yields false without starting anything.
            val firstArc = service.observeArcSummaries(role).first().firstOrNull()?.slug
                ?: return Result.success(false)
            service.startArc(firstArc).map { true }
        } catch (ce: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed into a failed Result.
            throw ce
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
