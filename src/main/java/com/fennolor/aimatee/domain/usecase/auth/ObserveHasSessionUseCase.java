/*
 * Streams whether a session exists by returning the auth service's observeHasSession flow
 * unchanged; the Unit parameter is ignored, so the result never depends on input.
 */
package com.fennolor.aimatee.domain.usecase.auth;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.AuthService;
import kotlin.Unit;

/**
 * Streams whether a session exists.
 */
public final class ObserveHasSessionUseCase extends FlowUseCase<Unit, Boolean> {
    private final AuthService authService;

    public ObserveHasSessionUseCase(AuthService authService) {
        this.authService = authService;
    }

    @Override
    public Flow invoke(Unit params) {
        return authService.observeHasSession();
    }
}
