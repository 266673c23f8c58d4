/*
 * Passes an agent id and a chosen soul id to the repository, returning its CrewMember result
 * unchanged.
 */
package com.fennolor.aimatee.domain.usecase.agent

import com.fennolor.aimatee.core.usecase.UseCase
import unnamed.AgentRepository
import unnamed.CrewMember

/**
 * Chooses a soul for an agent.
 */
class PickAgentSoulUseCase(
    private val agentService: AgentRepository,
) : UseCase<PickAgentSoulUseCase.Input, Result<CrewMember>>() {

    /**
     * Picks by soul id, whereas the override input carries raw soul text.
     */
    data class Input(
        val agentId: String,
        val soulId: String,
    )

    override suspend operator fun invoke(input: Input): Result<CrewMember> =
        agentService.pickSoul(input.agentId, input.soulId)
}
