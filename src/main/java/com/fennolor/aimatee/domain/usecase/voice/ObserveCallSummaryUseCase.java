/*
 * Streams the summary of one call, keyed by its call id string, from the call repository through
 * the FlowUseCase contract.
 */
package com.fennolor.aimatee.domain.usecase.voice;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

public final class ObserveCallSummaryUseCase extends FlowUseCase<java.lang.String, unnamed.CallSummary> {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.CallRepository voiceService;
    
    public ObserveCallSummaryUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.CallRepository voiceService) {
        super();
        this.voiceService = voiceService;
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public kotlinx.coroutines.flow.Flow<unnamed.CallSummary> invoke(@org.jetbrains.annotations.NotNull()
    java.lang.String callId) {
        // The call id is forwarded unchecked; an empty or unknown id reaches observeCallSummary as
        // is, and its flow goes back to the caller unchanged.
        return voiceService.observeCallSummary(callId);
    }
}
