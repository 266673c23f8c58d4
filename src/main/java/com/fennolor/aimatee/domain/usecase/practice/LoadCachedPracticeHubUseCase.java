package com.fennolor.aimatee.domain.usecase.practice;

import com.fennolor.aimatee.core.usecase.UseCase;

import unnamed.PracticeHub;
import unnamed.ShadowingRepository;
import unnamed.f56;
import unnamed.wu0;

/**
 * Reads the cached practice hub snapshot.
 */
public final class LoadCachedPracticeHubUseCase extends UseCase<f56, PracticeHub> {
    private final ShadowingRepository service;

    public LoadCachedPracticeHubUseCase(ShadowingRepository service) {
        this.service = service;
    }

    /**
     * params is ignored; the second argument is handed straight to the service, and its result
     * comes back unchanged.
     */
    @Override
    public Object invoke(f56 params, wu0 $completion) {
        return service.cachedHubSnapshot($completion);
    }
}
