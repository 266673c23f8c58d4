/*
 * Sends the paused flag for the view model's current meeting through the use case. A failure is
 * logged as a warning and is not rethrown.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.SetMeetingPausedUseCase

internal suspend fun setMeetingPausedContinuation(
    setMeetingPausedUseCase: SetMeetingPausedUseCase,
    meetingState: MeetingActiveViewModel,
    paused: Boolean,
) {
    setMeetingPausedUseCase(
        SetMeetingPausedUseCase.Input(meetingState.meetingId, paused),
    ).onFailure { e ->
        Logger.w(e, "MeetingActiveViewModel: pause send failed")
    }
}
