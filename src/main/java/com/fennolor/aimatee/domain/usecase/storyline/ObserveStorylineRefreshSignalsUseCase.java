/*
 * Exposes storyline refresh signals as a flow of Unit values; each emission carries no payload, so
 * observers can only react to its arrival.
 */
package com.fennolor.aimatee.domain.usecase.storyline;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveStorylineRefreshSignalsUseCase extends FlowUseCase<kotlin.Unit, kotlin.Unit> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.StorylineRepository service;
    
    public ObserveStorylineRefreshSignalsUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.StorylineRepository service) {
        super();
        this.service = service;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<kotlin.Unit> invoke(@org.jetbrains.annotations.NotNull()
    kotlin.Unit parameters) {
        // Input and output are both Unit; the flow comes straight from the storyline repository
        // without mapping.
        return service.observeStorylineRefreshSignals();
    }
}
