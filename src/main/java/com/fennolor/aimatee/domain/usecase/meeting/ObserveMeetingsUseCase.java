package com.fennolor.aimatee.domain.usecase.meeting;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import java.util.List;

import unnamed.MeetingItem;
import unnamed.MeetingRepository;
import unnamed.sn1;

/**
 * Streams the meetings for one key.
 */
public final class ObserveMeetingsUseCase extends FlowUseCase<String, List<? extends MeetingItem>> {
    private final MeetingRepository meetingService;

    public ObserveMeetingsUseCase(MeetingRepository meetingService) {
        this.meetingService = meetingService;
    }

    /**
     * userId is forwarded unchanged; this class only exposes observation and does no filtering or
     * validation.
     */
    @Override
    public sn1 invoke(String userId) {
        return meetingService.observeMeetings(userId);
    }
}
