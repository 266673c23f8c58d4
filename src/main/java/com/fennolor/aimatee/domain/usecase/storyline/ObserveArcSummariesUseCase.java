/*
 * Streams the list of role arc summaries for one user role, delegating to the storyline repository
 * through the FlowUseCase contract.
 */
package com.fennolor.aimatee.domain.usecase.storyline;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveArcSummariesUseCase extends FlowUseCase<unnamed.UserRole, java.util.List<? extends com.fennolor.aimatee.domain.model.RoleArcSummary>> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.StorylineRepository service;
    
    public ObserveArcSummariesUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.StorylineRepository service) {
        super();
        this.service = service;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<java.util.List<? extends com.fennolor.aimatee.domain.model.RoleArcSummary>> invoke(@org.jetbrains.annotations.NotNull()
    unnamed.UserRole parameters) {
        // The parameter matters here: the role is the only input the repository receives, so it
        // alone decides which summaries the returned flow carries.
        return service.observeArcSummaries(parameters);
    }
}
