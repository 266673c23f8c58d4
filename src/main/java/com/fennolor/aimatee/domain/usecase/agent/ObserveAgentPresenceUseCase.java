/*
 * Exposes an agent's presence as a stream of toggle events by passing the agent id straight to the
 * repository's observePresence and returning that flow unchanged, with no mapping here.
 */
package com.fennolor.aimatee.domain.usecase.agent;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.AgentRepository;
import unnamed.ToggleEvent;

/**
 * Streams presence updates for one agent.
 */
public final class ObserveAgentPresenceUseCase extends FlowUseCase<String, ToggleEvent> {
    private final AgentRepository agentService;

    public ObserveAgentPresenceUseCase(AgentRepository agentService) {
        this.agentService = agentService;
    }

    @Override
    public Flow invoke(String agentId) {
        return agentService.observePresence(agentId);
    }
}
