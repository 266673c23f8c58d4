package com.fennolor.aimatee.domain.usecase.auth;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.AuthService;
import unnamed.UserProfile;
import unnamed.sn1;
import kotlin.Unit;

/**
 * Stream of the current user profile.
 */
public final class ObserveCurrentUserUseCase extends FlowUseCase<Unit, UserProfile> {
    private final AuthService authService;

    public ObserveCurrentUserUseCase(AuthService authService) {
        this.authService = authService;
    }

    /**
     * params is ignored; every call gets the service's current-user stream whatever the argument.
     */
    @Override
    public sn1 invoke(Unit params) {
        return authService.observeCurrentUser();
    }
}
