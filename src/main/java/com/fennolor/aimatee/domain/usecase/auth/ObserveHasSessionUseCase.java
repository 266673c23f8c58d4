package com.fennolor.aimatee.domain.usecase.auth;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.AuthService;
import unnamed.f56;
import unnamed.sn1;

/**
 * Streams whether a session exists.
 */
public final class ObserveHasSessionUseCase extends FlowUseCase<f56, Boolean> {
    private final AuthService authService;

    public ObserveHasSessionUseCase(AuthService authService) {
        this.authService = authService;
    }

    /**
     * params is ignored, so any value, including null, leads to the same service call.
     */
    @Override
    public sn1 invoke(f56 params) {
        return authService.observeHasSession();
    }
}
