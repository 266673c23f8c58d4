/*
 * Streams the current storyline from the storyline repository; the use case holds no state beyond
 * that repository reference.
 */
package com.fennolor.aimatee.domain.usecase.storyline;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveCurrentStorylineUseCase extends FlowUseCase<kotlin.Unit, unnamed.Storyline> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.StorylineRepository service;
    
    public ObserveCurrentStorylineUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.StorylineRepository service) {
        super();
        this.service = service;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<unnamed.Storyline> invoke(@org.jetbrains.annotations.NotNull()
    kotlin.Unit parameters) {
        // The Unit argument is unused, so every call resolves to the same repository method
        // whatever input is passed.
        return service.observeCurrentStoryline();
    }
}
