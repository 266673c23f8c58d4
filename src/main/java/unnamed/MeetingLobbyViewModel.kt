package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The KoinFactoryDispatcher's name for the lobby's view model. */
typealias MeetingSummaryViewModel = MeetingLobbyViewModel

/**
 * The meeting lobby: the meeting (its kind, purpose, goals, length and agenda) and the crew members
 * attending, fetched side by side by [FetchLobbyCoroutine] (the crew falls back to none).
 */
class MeetingLobbyViewModel(
    val meetingId: String,
    val fetchMeetingUseCase: FetchMeetingUseCase,
    val fetchCrewUseCase: FetchCrewUseCase,
) : ViewModel() {
    private val state = MutableStateFlow(
        MeetingLobbyUiState(meetingId, true, null, "", "", "", persistentListOf<String>(), 0, persistentListOf<CrewMember>(), persistentListOf<String>()),
    )

    val uiState: StateFlow<MeetingLobbyUiState> = state.asStateFlow()

    /** The label of the meeting's kind, a string resource; the screen resolves it. */
    @Volatile
    var kindLabelRes: Int = 0
        private set

    init {
        load()
    }

    /** Loads the meeting and the crew again. */
    fun load() {
        val current = state.value
        state.value = MeetingLobbyUiState(meetingId, true, null, current.kindLabel, current.purpose, current.userGoal,
            current.goals, current.durationMin, current.attendees, current.agendaTitles)
        viewModelScope.launch {
            val crewJob = async { FetchLobbyCoroutine(this@MeetingLobbyViewModel, 0)(this) }
            @Suppress("UNCHECKED_CAST")
            val meeting = FetchLobbyCoroutine(this@MeetingLobbyViewModel, 1)(this) as Result<MeetingItem>
            @Suppress("UNCHECKED_CAST")
            val crew = crewJob.await() as List<CrewMember>
            meeting.onSuccess { item ->
                kindLabelRes = MeetingKindLabels.getMeetingKindLabel(item.kind)
                // The attendees in the meeting's order; an id the crew does not know is left out.
                val attendees = item.attendeeIds.mapNotNull { id -> crew.firstOrNull { it.agentId == id } }
                state.value = MeetingLobbyUiState(
                    meetingId, false, null, item.kind.name, item.purpose.ifBlank { item.title }, item.goals.firstOrNull().orEmpty(),
                    item.goals.toImmutableList(), item.estimatedMinutes ?: 0, attendees.toImmutableList(),
                    item.agendaTitles.toImmutableList(),
                )
            }.onFailure { error ->
                val st = state.value
                state.value = MeetingLobbyUiState(meetingId, false, error.message ?: "error", st.kindLabel, st.purpose, st.userGoal,
                    st.goals, st.durationMin, st.attendees, st.agendaTitles)
            }
        }
    }
}
