/*
 * Forwards a slug to the repository's pause call and returns its result as is.
 */
package com.fennolor.aimatee.domain.usecase.agent

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AgentRepository

/**
 * Pauses a single agent.
 */
class PauseAgentUseCase(
    private val agentService: AgentRepository,
) : UseCase<PauseAgentUseCase.Input, Result<*>>() {

    data class Input(val slug: String)

    /**
     * The slug is not checked here; an empty value passes through unchanged.
     */
    override suspend operator fun invoke(input: Input): Result<*> =
        agentService.pause(input.slug)
}
