/*
 * Hands an agent id and soul text to the repository, returning its CrewMember result unchanged.
 */
package com.fennolor.aimatee.domain.usecase.agent

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AgentRepository
import unnamed.CrewMember

/**
 * Overrides an agent's soul with the given text.
 */
class OverrideAgentSoulUseCase(
    private val agentService: AgentRepository,
) : UseCase<OverrideAgentSoulUseCase.Input, Result<CrewMember>>() {

    /**
     * Keyed by agent id, not by slug as the pause and fetch inputs are.
     */
    data class Input(
        val agentId: String,
        val soulText: String,
    )

    override suspend operator fun invoke(input: Input): Result<CrewMember> =
        agentService.overrideSoul(input.agentId, input.soulText)
}
