/*
 * Asks the raise-hand use case to raise the hand, with the flag true, for the view model's
 * meetingId. A failed Result is only logged, never rethrown, so the calling coroutine continues.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.RaiseHandUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * Raises the user's hand for the meeting and logs a failure.
 */
internal class RequestFloorCoroutine(
    private val viewModel: MeetingActiveViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.raiseHandUseCase.invoke(
            RaiseHandUseCase.Input(viewModel.meetingId, true)
        )
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            Logger.e(throwable, "MeetingActiveViewModel: requestFloor raiseHand failed")
        }
    }
}
