package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.FinalizeMeetingUseCase

/**
 * Finalizes the meeting, records whether a review is still pending, then runs the completion
 * callback whether or not the call succeeded.
 */
class FinalizeMeetingCoroutine(
    private val viewModel: MeetingActiveViewModel,
    private val meeting: ReviewMode,
    private val onFinished: Action,
) {

    suspend fun run() {
        viewModel.finalizeMeetingUseCase(
            FinalizeMeetingUseCase.Input(viewModel.meetingId, meeting),
        ).onSuccess { outcome -> viewModel.reviewPending = !outcome.reviewed }
        .onFailure { Logger2.warn(it, "MeetingActiveViewModel: finalizeMeeting (REST /end) failed") }
        onFinished()
    }
}
