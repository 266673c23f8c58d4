/*
 * Loads the cached practice hub snapshot as a suspending use case: the Unit parameter is ignored,
 * and the continuation is handed to cachedHubSnapshot, whose result is returned directly.
 */
package com.fennolor.aimatee.domain.usecase.practice;

import kotlin.coroutines.Continuation;

import com.fennolor.aimatee.core.usecase.UseCase;

import unnamed.PracticeHubSnapshot;
import unnamed.PracticeService;
import kotlin.Unit;

/**
 * Reads the cached practice hub snapshot.
 */
public final class LoadCachedPracticeHubUseCase extends UseCase<Unit, PracticeHubSnapshot> {
    private final PracticeService service;

    public LoadCachedPracticeHubUseCase(PracticeService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Unit params, Continuation $completion) {
        return service.cachedHubSnapshot($completion);
    }
}
