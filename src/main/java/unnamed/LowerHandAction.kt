package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase

class LowerHandAction(private val viewModel: MeetingActiveViewModel) {

    // Lowers the hand for this meeting; a failure is only logged.
    suspend operator fun invoke() {
        // Sends raised = false for the current meetingId, with no retry.
        viewModel.raiseHandUseCase(RaiseHandUseCase.Input(viewModel.meetingId, raised = false)).onFailure {
            Logger.w(it, "MeetingActiveViewModel: lowerHand failed")
        }
    }
}
