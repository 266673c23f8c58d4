/*
 * Streams the review of one meeting by handing the meeting id to the meeting repository's
 * observeReview and returning that flow unchanged; no mapping or filtering happens here.
 */
package com.fennolor.aimatee.domain.usecase.meeting;

import kotlinx.coroutines.flow.Flow;

import com.fennolor.aimatee.core.usecase.FlowUseCase;

import unnamed.MeetingRepository;
import unnamed.MeetingReview;

/**
 * Streams the review of one meeting.
 */
public final class ObserveMeetingReviewUseCase extends FlowUseCase<String, MeetingReview> {
    private final MeetingRepository meetingService;

    public ObserveMeetingReviewUseCase(MeetingRepository meetingService) {
        this.meetingService = meetingService;
    }

    @Override
    public Flow invoke(String meetingId) {
        return meetingService.observeReview(meetingId);
    }
}
