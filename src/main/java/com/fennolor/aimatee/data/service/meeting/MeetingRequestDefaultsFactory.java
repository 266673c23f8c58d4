/*
 * Supplies kotlinx list serializers on demand: selector 0 yields one for a list of strings, and
 * any other value yields one for a list of meeting goal drafts.
 */
package com.fennolor.aimatee.data.service.meeting;

import com.fennolor.aimatee.data.dto.MeetingGoalDraftDto;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.Action;

/**
 * Supplier for {@link CreateMeetingRequest}; {@code selector} picks which value is produced.
 */
public final class MeetingRequestDefaultsFactory implements Action {
    public final int selector;

    public MeetingRequestDefaultsFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            default:
                return new ArrayListSerializer(MeetingGoalDraftDto.$serializer.INSTANCE);
        }
    }
}
