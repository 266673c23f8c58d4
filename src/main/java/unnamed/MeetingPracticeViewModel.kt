package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingTranscriptUseCase
import com.fennolor.aimatee.domain.usecase.meeting.FetchMeetingUseCase
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingReviewUseCase
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/** One line of the meeting's transcript as the review shows it; [persona] is null for the user's own lines. */
data class ReviewTranscriptLine(
    val turnId: String,
    val speakerName: String,
    val isUser: Boolean,
    val persona: Persona?,
    val text: String,
)

/** What the meeting review shows: the poll's progress, the review, the transcript and the recording's player. */
data class MeetingReviewUiState(
    val meetingId: String,
    val title: String = "",
    val kind: MeetingKind? = null,
    val status: ResultStatus = ResultStatus.PENDING,
    /** The poll failed or ran out of time: the screen offers to try again. */
    val loadFailed: Boolean = false,
    val review: MeetingReview? = null,
    val transcript: ImmutableList<ReviewTranscriptLine> = persistentListOf(),
    val transcriptLoading: Boolean = false,
    val transcriptExpanded: Boolean = false,
    val isPlaybackReady: Boolean = false,
    val isPlaybackActive: Boolean = false,
    val playbackProgress: Float = 0f,
    /** The line being practised with shadowing, or null. */
    val practiceLine: ReviewTranscriptLine? = null,
    /** The persona of the meeting's host (its first attendee), whose voice models the user's lines. */
    val hostPersona: Persona = Persona.SARAH,
)

/**
 * The meeting's review (MeetingResultRoute and MeetingWaitingForReviewRoute): the review is polled
 * until it is ready ([ObserveMeetingReviewUseCase]), then the transcript is fetched with the crew's
 * names; the user's lines and the review's corrections can be practised with shadowing, and the
 * meeting's recording (filesDir/meetings/{id}.wav) played. It stands for the R8-merged Java form of
 * this class with the members its route needs; its constructor is the Koin factory's, less the
 * shadowing recorder and session, which the line-shadowing screen holds itself.
 */
class MeetingPracticeViewModel(
    val meetingId: String,
    val observeMeetingReview: ObserveMeetingReviewUseCase,
    val fetchMeeting: FetchMeetingUseCase,
    val fetchCrew: FetchCrewUseCase,
    private val authSession: AuthSession,
    val resolveShadowingAudio: ResolveShadowingAudioUseCase,
    val audioRecorder: CallTurnAudioStore,
    val fetchTranscript: FetchMeetingTranscriptUseCase,
    val appContext: MeetingRecorder,
    val meetingWavPlayer: PlayerState,
    val languageSettings: LanguagePreferences,
) : ViewModel() {
    val uiState = MutableStateFlow(MeetingReviewUiState(meetingId))

    /** The state as the screen collects it; sharing stops 5 s after the last collector leaves. */
    val sharedUiState: StateFlow<MeetingReviewUiState> =
        uiState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE), uiState.value)

    private var reviewJob: Job? = null
    private var playbackJob: Job? = null
    private var crewNames: Map<String, String> = emptyMap()
    private var crewPersonas: Map<String, Persona> = emptyMap()

    init {
        (authSession as? EventBus)?.track(MeetingReviewOpened(meetingId))
        viewModelScope.launch {
            fetchCrew(Unit).onSuccess { crew ->
                crewNames = crew.associate { it.agentId to (it.displayName ?: it.agentId) }
                crewPersonas = crew.associate { it.agentId to it.persona }
            }.onFailure { Timber.e(it, "MeetingResultViewModel: fetchCrew failed") }
            fetchMeeting(meetingId).onSuccess { meeting ->
                uiState.update { it.copy(title = meeting.title, kind = meeting.kind, hostPersona = crewPersonas[meeting.personaKey] ?: it.hostPersona) }
            }.onFailure { Timber.i("MeetingResultViewModel: fetchMeeting failed (${it.message})") }
            reloadReview()
        }
        preparePlayback()
    }

    /** Polls the review again (the first time, or after a failed poll). */
    fun reloadReview() {
        reviewJob?.cancel()
        uiState.update { it.copy(loadFailed = false) }
        @Suppress("UNCHECKED_CAST")
        reviewJob = (observeMeetingReview(meetingId) as kotlinx.coroutines.flow.Flow<MeetingReview>)
            .onEach { review ->
                val firstReady = review.status == ResultStatus.READY && uiState.value.status != ResultStatus.READY
                uiState.update { it.copy(status = review.status, review = review.takeIf { r -> r.status == ResultStatus.READY } ?: it.review) }
                // The transcript is fetched once the review is ready, and when the meeting has
                // no review to wait for.
                if (firstReady || review.status == ResultStatus.NONE) loadTranscript()
            }
            .catch { error ->
                Timber.e(error, "MeetingResultViewModel: review poll failed")
                uiState.update { it.copy(loadFailed = true) }
            }
            .launchIn(viewModelScope)
    }

    fun loadTranscript() {
        uiState.update { it.copy(transcriptLoading = true) }
        viewModelScope.launch {
            fetchTranscript(meetingId).onSuccess { turns ->
                val lines = turns.filter { it.text.isNotBlank() }.mapIndexed { i, turn ->
                    val isUser = turn.speakerKind.equals("USER", ignoreCase = true)
                    ReviewTranscriptLine(
                        turnId = turn.turnId ?: "$meetingId-$i",
                        speakerName = if (isUser) "" else crewNames[turn.speakerId] ?: turn.speakerId,
                        isUser = isUser,
                        persona = if (isUser) null else crewPersonas[turn.speakerId]
                            ?: Persona.values().firstOrNull { it.name.equals(turn.speakerId, ignoreCase = true) },
                        text = turn.text,
                    )
                }
                uiState.update { it.copy(transcript = lines.toImmutableList(), transcriptLoading = false) }
            }.onFailure { error ->
                Timber.e(error, "MeetingResultViewModel: transcript failed")
                uiState.update { it.copy(transcriptLoading = false) }
            }
        }
    }

    fun toggleTranscript() {
        uiState.update { it.copy(transcriptExpanded = !it.transcriptExpanded) }
    }

    /** Opens the line-shadowing practice of [line]; null closes it. */
    fun practise(line: ReviewTranscriptLine?) {
        uiState.update { it.copy(practiceLine = line) }
    }

    /** Practises the better version a correction gives, said as the user would. */
    fun practiseCorrection(correction: ReviewCorrection) {
        practise(ReviewTranscriptLine("$meetingId-fix-${correction.better.hashCode()}", "", true, null, correction.better))
    }

    private fun preparePlayback() {
        val file = File(File(appContext.context.filesDir, "meetings"), "$meetingId.wav")
        if (meetingWavPlayer.prepare(file)) uiState.update { it.copy(isPlaybackReady = true) }
    }

    fun togglePlayback() {
        meetingWavPlayer.toggle()
        val playing = meetingWavPlayer.playingState.value
        uiState.update { it.copy(isPlaybackActive = playing) }
        playbackJob?.cancel()
        if (playing) {
            playbackJob = viewModelScope.launch {
                while (isActive && meetingWavPlayer.playingState.value) {
                    meetingWavPlayer.tick()
                    uiState.update { it.copy(playbackProgress = meetingWavPlayer.progressState.value) }
                    delay(250L)
                }
                uiState.update { it.copy(isPlaybackActive = false, playbackProgress = meetingWavPlayer.progressState.value) }
            }
        }
    }

    override fun onCleared() {
        reviewJob?.cancel()
        playbackJob?.cancel()
        meetingWavPlayer.release()
        super.onCleared()
    }
}
