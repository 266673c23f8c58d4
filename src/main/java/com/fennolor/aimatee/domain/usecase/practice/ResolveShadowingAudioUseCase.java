/*
 * Resolves shadowing audio for an audio id by calling the practice service's resolveShadowingAudio
 * directly, without suspension or flows, and returning its result.
 */
package com.fennolor.aimatee.domain.usecase.practice;

import unnamed.ShadowingAudio;
import unnamed.PracticeService;

/**
 * Resolves shadowing audio for an id (non-suspending).
 */
public final class ResolveShadowingAudioUseCase {
    private final PracticeService service;

    public ResolveShadowingAudioUseCase(PracticeService service) {
        this.service = service;
    }

    public final ShadowingAudio invoke(String audioId) {
        return service.resolveShadowingAudio(audioId);
    }
}
