package com.fennolor.aimatee.domain.usecase.practice

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.DefaultsHolder2
import unnamed.PracticeService
import unnamed.SkillSet

/**
 * Request a practice warm-up for the given skill filter, optionally
 * for a specific [Input.weekOf], and flagged as automatic or not.
 *
 * Defaults: `(skillFilter = DefaultsHolder2.DEFAULT_SKILL_FILTER,
 * weekOf = null, auto = false)`.
 */
class RequestPracticeWarmupUseCase(
    private val service: PracticeService,
) : UseCase<RequestPracticeWarmupUseCase.Input, Result<*>>() {
    /**
     * weekOf stays a plain string and is never checked here.
     */
    data class Input(
        val skillFilter: SkillSet = DefaultsHolder2.DEFAULT_SKILL_FILTER,
        val weekOf: String? = null,
        val auto: Boolean = false,
    )

    /**
     * Nothing is validated or changed; a null weekOf reaches the service as null, and its Result
     * is returned untyped.
     */
    override suspend fun invoke(input: Input): Result<*> =
        service.requestWarmup(
            skillFilter = input.skillFilter,
            weekOf = input.weekOf,
            auto = input.auto,
        )
}
