/*
 * Streams the meeting list for a user id by forwarding the id to the meeting repository's
 * observeMeetings and returning that flow without any transformation of its items.
 */
package com.fennolor.aimatee.domain.usecase.meeting;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import java.util.List;

import unnamed.MeetingItem;
import unnamed.MeetingRepository;

/**
 * Streams the meetings for one key.
 */
public final class ObserveMeetingsUseCase extends FlowUseCase<String, List<? extends MeetingItem>> {
    private final MeetingRepository meetingService;

    public ObserveMeetingsUseCase(MeetingRepository meetingService) {
        this.meetingService = meetingService;
    }

    @Override
    public Flow invoke(String userId) {
        return meetingService.observeMeetings(userId);
    }
}
