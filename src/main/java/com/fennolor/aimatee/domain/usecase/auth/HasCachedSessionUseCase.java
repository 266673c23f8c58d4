/*
 * Answers synchronously, without suspending or streaming, whether the auth service reports a
 * cached session, by returning hasCachedSession as is.
 */
package com.fennolor.aimatee.domain.usecase.auth;

import unnamed.AuthService;

/**
 * Synchronous check whether a cached session exists.
 */
public final class HasCachedSessionUseCase {
    private final AuthService authService;

    public HasCachedSessionUseCase(AuthService authService) {
        this.authService = authService;
    }

    public final boolean invoke() {
        return authService.hasCachedSession();
    }
}
