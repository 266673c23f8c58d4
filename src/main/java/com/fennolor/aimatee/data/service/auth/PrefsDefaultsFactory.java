package com.fennolor.aimatee.data.service.auth;

import unnamed.Action;

/**
 * Supplier shared by the preference DTOs; {@code selector} picks which DTO's value is produced.
 */
public final class PrefsDefaultsFactory implements Action {
    public final int selector;

    public PrefsDefaultsFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selector 0 gives the notification serializer. Every other value, not just 1, gives the
        // voice one.
        switch (selector) {
            case 0:
                return NotificationPrefsDto.mapFieldSerializer();
            default:
                return VoicePrefsDto.mapFieldSerializer();
        }
    }
}
