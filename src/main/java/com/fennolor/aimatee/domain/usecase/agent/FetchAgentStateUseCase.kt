/*
 * Forwards a slug to the repository's state fetch and returns its result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.agent

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AgentRepository

/**
 * Fetches a single agent's state by its slug.
 */
class FetchAgentStateUseCase(
    private val agentService: AgentRepository,
) : UseCase<FetchAgentStateUseCase.Input, Result<*>>() {

    data class Input(val slug: String)

    /**
     * Result<*> hides the success type, so callers must cast to read a value.
     */
    override suspend operator fun invoke(input: Input): Result<*> =
        agentService.fetchState(input.slug)
}
