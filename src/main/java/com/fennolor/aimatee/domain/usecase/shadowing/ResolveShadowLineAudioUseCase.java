/*
 * Unlike the flow-based use cases, invoke returns one resolved value directly from the voice line
 * source for the given line id.
 */
package com.fennolor.aimatee.domain.usecase.shadowing;

/**
 * Looks up the audio for a single shadowing line through the service.
 */
public final class ResolveShadowLineAudioUseCase {
    @org.jetbrains.annotations.NotNull()
    private final unnamed.VoiceLineSource service;
    
    public ResolveShadowLineAudioUseCase(@org.jetbrains.annotations.NotNull()
    unnamed.VoiceLineSource service) {
        super();
        this.service = service;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final unnamed.ResolvedAudio invoke(@org.jetbrains.annotations.NotNull()
    java.lang.String lineId) {
        // The result is nullable, and a null from resolveAudio is passed back unchanged, so
        // callers must check before using it.
        return service.resolveAudio(lineId);
    }
}
