/*
 * Streams live events for one meeting room: the meeting id is forwarded to the room gateway's
 * observeRoom, and its flow of meeting events is returned unchanged.
 */
package com.fennolor.aimatee.domain.usecase.meeting;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.MeetingEvent;
import unnamed.MeetingRoomGateway;

/**
 * Streams the live events of one meeting room.
 */
public final class ObserveMeetingRoomUseCase extends FlowUseCase<String, MeetingEvent> {
    private final MeetingRoomGateway service;

    public ObserveMeetingRoomUseCase(MeetingRoomGateway service) {
        this.service = service;
    }

    @Override
    public Flow invoke(String meetingId) {
        return service.observeRoom(meetingId);
    }
}
