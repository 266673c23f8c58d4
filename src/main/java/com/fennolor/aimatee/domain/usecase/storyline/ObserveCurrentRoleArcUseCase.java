/*
 * Streams the current role arc from the storyline repository through the FlowUseCase contract,
 * adding no parameter handling and no transformation.
 */
package com.fennolor.aimatee.domain.usecase.storyline;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveCurrentRoleArcUseCase extends FlowUseCase<kotlin.Unit, com.fennolor.aimatee.domain.model.RoleArc> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.StorylineRepository service;
    
    public ObserveCurrentRoleArcUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.StorylineRepository service) {
        super();
        this.service = service;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<com.fennolor.aimatee.domain.model.RoleArc> invoke(@org.jetbrains.annotations.NotNull()
    kotlin.Unit parameters) {
        // The Unit input is ignored; which arc counts as current is decided entirely inside the
        // repository's observeCurrentRoleArc.
        return service.observeCurrentRoleArc();
    }
}
