package com.fennolor.aimatee.data.service.meeting;

import kotlin.jvm.functions.Function0;


/**
 * Supplier for {@link CreateMeetingRequest}; {@code selector} picks which value is produced.
 */
public final class MeetingRequestDefaultsFactory implements Function0 {
    public final int selector;

    public MeetingRequestDefaultsFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selector 0 gives the primary serializer. Every other value gives the secondary one.
        switch (selector) {
            case 0:
                return CreateMeetingRequest.primaryFieldSerializer();
            default:
                return CreateMeetingRequest.secondaryFieldSerializer();
        }
    }
}
