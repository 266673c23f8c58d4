/*
 * Forwards a slug to the repository's unpause call, the counterpart of the pause use case, and
 * returns its result as is.
 */
package com.fennolor.aimatee.domain.usecase.agent

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AgentRepository

/**
 * Resumes a single paused agent.
 */
class UnpauseAgentUseCase(
    private val agentService: AgentRepository,
) : UseCase<UnpauseAgentUseCase.Input, Result<*>>() {

    data class Input(val slug: String)

    override suspend operator fun invoke(input: Input): Result<*> =
        agentService.unpause(input.slug)
}
