package com.fennolor.aimatee.domain.usecase.auth;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.AuthService;
import unnamed.UserProfile;
import unnamed.f56;
import unnamed.sn1;

/**
 * Stream of the current user profile.
 */
public final class ObserveCurrentUserUseCase extends FlowUseCase<f56, UserProfile> {
    private final AuthService authService;

    public ObserveCurrentUserUseCase(AuthService authService) {
        this.authService = authService;
    }

    /**
     * params is ignored; every call gets the service's current-user stream whatever the argument.
     */
    @Override
    public sn1 invoke(f56 params) {
        return authService.observeCurrentUser();
    }
}
