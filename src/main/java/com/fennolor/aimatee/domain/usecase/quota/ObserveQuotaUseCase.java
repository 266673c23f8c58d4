/*
 * Exposes quota state as a flow through the FlowUseCase contract, handing the request straight to
 * the quota repository with no filtering or mapping.
 */
package com.fennolor.aimatee.domain.usecase.quota;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveQuotaUseCase extends FlowUseCase<kotlin.Unit, unnamed.QuotaState> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.QuotaRepository quotaService;
    
    public ObserveQuotaUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.QuotaRepository quotaService) {
        super();
        this.quotaService = quotaService;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<unnamed.QuotaState> invoke(@org.jetbrains.annotations.NotNull()
    kotlin.Unit parameters) {
        // The Unit argument carries nothing and is ignored; each call asks the repository for its
        // observeQuota flow.
        return quotaService.observeQuota();
    }
}
