package com.fennolor.aimatee.data.service.shadowing;

import com.fennolor.aimatee.data.dto.PaReferenceDto;
import kotlinx.serialization.json.JsonElement;
import unnamed.PaReference;

/** Kotlin's way to PaReferenceDto's Java companion: the pa_ref JSON of a TTS line or error body as a PaReference (null when absent or invalid). */
final class PaRefJson {
    private PaRefJson() {
    }

    static PaReference fromJson(JsonElement json) {
        return PaReferenceDto.Companion.fromJson(json);
    }
}
