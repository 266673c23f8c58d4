/*
 * Turns the repository's meeting observation flow into a one-shot Result by collecting the flow
 * until it completes.
 */
package com.fennolor.aimatee.domain.usecase.meeting

import com.fennolor.aimatee.core.usecase.UseCase
import java.util.NoSuchElementException
import unnamed.MeetingItem
import unnamed.MeetingRepository

class FetchMeetingUseCase(
    private val meetingService: MeetingRepository,
) : UseCase<String, Result<MeetingItem>>() {

    override suspend fun invoke(id: String): Result<MeetingItem> = runCatching {
        // Keeps the last meeting emitted before the flow completes
        var result: MeetingItem? = null
        // collect suspends until the flow completes, so a flow that never completes keeps this
        // call suspended.
        meetingService.observeMeeting(id).collect { result = it }
        // An empty flow leaves result null, and runCatching then turns the thrown
        // NoSuchElementException into a failed Result, as it does for exceptions from the flow.
        result ?: throw NoSuchElementException("No meeting found for id=$id")
    }
}
