/*
 * Exposes the current user's profile as a flow: the Unit parameter carries no data and is ignored,
 * and the auth service's observeCurrentUser flow is returned unchanged.
 */
package com.fennolor.aimatee.domain.usecase.auth;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.AuthService;
import unnamed.UserProfile;
import kotlin.Unit;

/**
 * Stream of the current user profile.
 */
public final class ObserveCurrentUserUseCase extends FlowUseCase<Unit, UserProfile> {
    private final AuthService authService;

    public ObserveCurrentUserUseCase(AuthService authService) {
        this.authService = authService;
    }

    @Override
    public Flow invoke(Unit params) {
        return authService.observeCurrentUser();
    }
}
