/*
 * Runs one of two lobby fetches and returns the outcome as Any?. The use cases and meeting id are
 * read from the view model when the call runs.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Mode 0 fetches the crew (empty list on failure); any other mode fetches the meeting.
class FetchLobbyCoroutine(
    private val viewModel: MeetingLobbyViewModel,
    private val mode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                val useCase: FetchCrewUseCase = viewModel.fetchCrewUseCase
                // A failed crew fetch is logged and then replaced by an empty list, so mode 0
                // returns a plain list, not a Result.
                useCase.invoke(Unit)
                    .onFailure { Timber.e(it, "MeetingLobbyViewModel: fetchCrew failed") }
                    .getOrDefault(emptyList())
            }
            else -> {
                val useCase: FetchMeetingUseCase = viewModel.fetchMeetingUseCase
                // The meeting result is passed back exactly as the use case gives it, with no
                // logging or default.
                useCase.invoke(viewModel.meetingId)
            }
        }
    }
}
