/*
 * Holds the call summary screen's state in one MutableStateFlow and fills it from several sources.
 * load fetches the transcript, the scored pronunciation turns and the crew list concurrently, then
 * collects the summary flow and maps each status to a phase. When the status is "ready", summarize
 * and fixCards rebuild the whole state. toggleSaved writes or deletes a JSON entry on the IO
 * dispatcher, and togglePlayback owns a single MediaPlayer that is released on stop or in
 * onCleared. Partial updates go through `with`, which copies every field and changes only the
 * named ones.
 */
package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.voice.SavedCallEntry
import com.fennolor.aimatee.core.voice.SavedCallStore
import com.fennolor.aimatee.domain.usecase.onboarding.FetchCrewUseCase
import com.fennolor.aimatee.domain.usecase.voice.ObserveCallSummaryUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale

/**
 * The summary of call [callId] (CallSummaryRoute): the server's summary, polled until it is written
 * ([ObserveCallSummaryUseCase]; a call the server does not know is not found), the call's transcript,
 * its pronunciation turns (the scores, the words to fix), its recording, and saving the call
 * (filesDir/saved-calls).
 */
class CallSummaryViewModel(
    val callId: String,
    val context: Context,
    private val observeCallSummaryUseCase: ObserveCallSummaryUseCase,
    private val callRepository: CallRepository,
    private val sessionRepository: SessionRepository,
    private val fetchCrewUseCase: FetchCrewUseCase,
    private val savedCallStore: SavedCallStore,
) : ViewModel() {

    /**
     * The initial state checks on disk, at construction, whether the recording and the saved entry
     * exist.
     */
    val state = MutableStateFlow(initialState())

    /**
     * The running load, kept so a retry can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Non-null only while a MediaPlayer is held; togglePlayback uses this to choose between
     * starting and stopping.
     */
    private var player: MediaPlayer? = null

    /**
     * Loading starts as soon as the view model exists, so the first state shows the review as
     * pending and the transcript as loading.
     */
    init {
        load()
    }

    /**
     * The state is built positionally with a default persona, English review mode and
     * transcriptLoading set to true. hasRecording is set only here and is not refreshed later.
     */
    private fun initialState() = CallSummaryUiState(
        callId, PhaseInProgress, Level2.SARAH, "", "", 0, false, 0, 0, 0, "", "", "",
        persistentListOf<Any>(), persistentListOf<Any>(), persistentListOf<Any>(), persistentListOf<Any>(), "", null,
        persistentListOf<Any>(), persistentListOf<Any>(), persistentListOf<Any>(), null, ReviewLanguage.ENGLISH,
        persistentListOf<Any>(), true, false, CallConversationRecorder.fileFor(context, callId).isFile,
        savedCallStore.fileFor(callId).isFile, false, PronunciationState.UNKNOWN, null, PracticeSettings.DEFAULT,
    )

    /** Loads (again) the transcript, then follows the summary until it is written. */
    fun load() {
        // Cancelling the previous job keeps two collectors from writing to the state at once.
        loadJob?.cancel()
        // Only the phase and transcript flags are reset; other fields, including earlier
        // transcript lines, stay as they were.
        state.value = state.value.with(phase = PhaseInProgress, transcriptLoading = true, transcriptFailed = false)
        loadJob = viewModelScope.launch {
            // The three requests run concurrently. Turns and crew failures become empty lists
            // through getOrNull().orEmpty(); only a transcript failure is reported to the screen.
            val transcript = async { callRepository.fetchCallTranscript(callId) }
            val turns = async { sessionRepository.turnsForSession(callId).getOrNull().orEmpty() }
            val crew = async { fetchCrewUseCase(Unit).getOrNull().orEmpty() }
            // The transcript is awaited before the summary is collected, so summarize's no-data
            // check can see the transcript lines.
            transcript.await()
                .onSuccess { lines -> state.update { it.with(fullTranscript = lines.toPersistentList(), transcriptLoading = false) } }
                .onFailure { state.update { it.with(transcriptLoading = false, transcriptFailed = true) } }
            try {
                // A null summary means the call is unknown, and that error is not retryable. Any
                // status other than pending or ready, such as blocked_quota, becomes a retryable
                // error.
                observeCallSummaryUseCase(callId)?.collect { summary ->
                    val next = when {
                        summary == null -> PhaseError(context.getString(R.string.voice_summary_not_found), false)
                        summary.status.equals("pending", ignoreCase = true) -> PhaseInProgress
                        // summarize sets the phase itself, so return@collect skips the phase-only
                        // update below; turns and crew are awaited only at this point.
                        summary.status.equals("ready", ignoreCase = true) ->
                            return@collect state.update { summarize(it, summary, turns.await(), crew.await()) }
                        else -> PhaseError(context.getString(R.string.voice_error_load_summary), true)
                    }
                    state.update { it.with(phase = next) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other failure is logged and shown as a retryable load error.
                Timber.w(e, "CallSummary load failed call=%s", callId)
                state.update { it.with(phase = PhaseError(context.getString(R.string.voice_error_load_summary), true)) }
            }
        }
    }

    /** The written summary with the call's pronunciation turns, as the screen shows it. */
    private fun summarize(
        shown: CallSummaryUiState,
        summary: CallSummary,
        turns: List<PronunciationTurn>,
        crew: List<CrewMember>,
    ): CallSummaryUiState {
        // A missing agent id is treated as "", which yields an empty name and the default persona.
        val agentId = summary.agentId.orEmpty()
        val member = crew.firstOrNull { it.agentId == agentId }
        // The persona comes from the crew member with that agent id, then from the id as a key,
        // then SARAH.
        val persona = member?.persona ?: personaFromKey(agentId) ?: Level2.SARAH
        // "aimatee" in any case, then the crew's name, then the persona's, then "" for no agent.
        val agentName = when {
            agentId.equals("aimatee", ignoreCase = true) -> "Aimatee"
            member != null -> member.displayName
            personaFromKey(agentId) != null -> persona.displayName
            agentId.isBlank() -> ""
            else -> context.getString(R.string.voice_agent_fallback_name)
        }
        val seconds = summary.durationSec
        // 125 seconds gives "02:05"; no time gives "".
        val duration = if (seconds > 0) String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60) else ""
        // Averages a score over the turns, truncates it to Int and clamps it to 0..100; no turns
        // give 0. For example, 80.0 and 91.0 give 85.5, shown as 85.
        fun average(score: (PronunciationTurn) -> Double) =
            if (turns.isEmpty()) 0 else turns.map(score).average().toInt().coerceIn(0, 100)
        // Counts whitespace-separated words across the recognized texts, dropping blank pieces: "
        // hi there" splits into "", "hi" and "there" and counts 2.
        val words = turns.sumOf { turn -> turn.recognizedText.split(Regex("\\s+")).count { it.isNotBlank() } }
        val fixes = fixCards(turns)
        // No data means no scored turns, no summary text or lists, and no transcript lines already
        // loaded.
        val noData = turns.isEmpty() && summary.summary.isBlank() && summary.wentWell.isEmpty() &&
            summary.toFix.isEmpty() && shown.fullTranscript.isEmpty()
        // The state is rebuilt in full. The server's pronunciation score wins over the average of
        // turn scores, and the fix cards fill both fixes and wordCells. The recognized texts
        // become transcript, which the screen uses as a fallback. Transcript, loading, recording,
        // saved and playing fields carry over from the shown state, and an unmatched
        // pronunciationState becomes UNKNOWN.
        return CallSummaryUiState(
            callId, if (noData) PhaseNoData else PhaseComplete, persona, agentName, duration, words, turns.isNotEmpty(),
            summary.pronunciationScore?.coerceIn(0, 100) ?: average { it.pronScore }, average { it.accuracyScore },
            average { it.fluencyScore }, "", "", "", fixes.toPersistentList(), persistentListOf<Any>(),
            fixes.toPersistentList(), turns.map { it.recognizedText }.toPersistentList(), summary.summary,
            // The score is a fraction: 0.834 shows as 83.
            summary.score?.let { (it * 100).toInt().coerceIn(0, 100) }, summary.wentWell.toPersistentList(),
            summary.toFix.toPersistentList(), persistentListOf<Any>(), summary.reviewLanguage, shown.reviewLanguageMode,
            shown.fullTranscript, shown.isTranscriptLoading, shown.transcriptFailed, shown.hasRecording, shown.isSaved,
            shown.isPlaying,
            PronunciationState.entries.firstOrNull { it.name.equals(summary.pronunciationState, ignoreCase = true) }
                ?: PronunciationState.UNKNOWN,
            null, PracticeSettings.DEFAULT,
        )
    }

    /**
     * The words that went wrong, grouped by their lowercased text: how often, the weakest try, and a
     * hint by the kind of mistake. At most six, weakest first.
     */
    private fun fixCards(turns: List<PronunciationTurn>): List<FixCard> {
        // Keyed by the lowercased word; each value is the weakest occurrence and how many times
        // the word was wrong. Insertion order is kept for ties.
        val tallies = LinkedHashMap<String, Pair<PronunciationWordScore, Int>>()
        for (turn in turns) {
            for (word in turn.words.filterIsInstance<PronunciationWordScore>()) {
                // Words without an error are not counted.
                if (word.errorType == MistakeType.NONE) continue
                val key = word.word.lowercase(Locale.ROOT)
                val seen = tallies[key]
                // For example, "Think" at 60 and then "think" at 45 give the key "think", keep the
                // 45 entry and a count of 2; an equal score keeps the earlier word.
                tallies[key] = when {
                    seen == null -> word to 1
                    word.accuracy < seen.first.accuracy -> word to seen.second + 1
                    else -> seen.first to seen.second + 1
                }
            }
        }
        // sortedBy is stable, so words with equal accuracy stay in first-seen order before the cut
        // to six.
        return tallies.values.sortedBy { it.first.accuracy }.take(6).map { (word, count) ->
            val score = word.accuracy.toInt().coerceIn(0, 100)
            // Hint-only cards leave prefix and sound empty.
            fun hint(id: Int) = FixCard(word.word, score, "", "", context.getString(id), count)
            // Anything other than the listed error types falls through to the weakest-sound hint.
            when (word.errorType) {
                MistakeType.OMISSION -> hint(R.string.voice_fix_dropped)
                MistakeType.INSERTION -> hint(R.string.voice_fix_extra)
                MistakeType.UNEXPECTED_BREAK, MistakeType.MISSING_BREAK -> hint(R.string.voice_fix_pacing)
                MistakeType.MONOTONE -> hint(R.string.voice_fix_flat)
                else -> {
                    // With no phoneme results, the card shows a low-accuracy hint with the word's
                    // score.
                    val weakest = word.phonemes.filterIsInstance<PhonemeResult>().minByOrNull { it.accuracy }
                    if (weakest == null) {
                        FixCard(word.word, score, "", "", context.getString(R.string.voice_fix_low_accuracy, score), count)
                    } else {
                        // The prefix gets a trailing space and the sound is wrapped in slashes;
                        // the screen adds the space before the score suffix.
                        FixCard(
                            word.word, score, context.getString(R.string.voice_fix_weak_sound) + " ", "/${weakest.phoneme}/",
                            context.getString(R.string.voice_fix_score_suffix, weakest.accuracy.toInt().coerceIn(0, 100)), count,
                        )
                    }
                }
            }
        }
    }

    /** Saves the call to the saved calls (filesDir/saved-calls), or removes it from them. */
    fun toggleSaved() {
        // The state is read before the coroutine starts, and the toggle acts on that snapshot.
        val shown = state.value
        viewModelScope.launch {
            val file = savedCallStore.fileFor(callId)
            val saved = withContext(Dispatchers.IO) {
                // Any failure is logged, and the saved flag stays at the snapshot's value.
                runCatching {
                    if (shown.isSaved) {
                        // The delete result is not checked; the call counts as unsaved either way.
                        file.delete()
                        false
                    } else {
                        // The recording path is stored only when the file exists.
                        val recording = CallConversationRecorder.fileFor(context, callId).takeIf { it.isFile }
                        val entry = SavedCallEntry(
                            callId, shown.agentName, shown.durationDisplay, shown.pronunciationScore,
                            System.currentTimeMillis(), recording?.absolutePath,
                        )
                        val serializer = SavedCallEntry.Companion.serializer()
                        // The saved-calls directory is created before the first write.
                        file.parentFile?.mkdirs()
                        file.writeText(savedCallStore.json.encodeToString(serializer, entry))
                        true
                    }
                }.onFailure { Timber.e(it, "SavedCallStore failed for callId=%s", callId) }.getOrDefault(shown.isSaved)
            }
            // Only the saved flag changes.
            state.update { it.with(saved = saved) }
        }
    }

    /** Plays the call's recording, or stops it. */
    fun togglePlayback() {
        // A held player means playback is on, so the tap stops it.
        val playing = player
        if (playing != null) {
            stopPlayback()
            return
        }
        val file = CallConversationRecorder.fileFor(context, callId)
        // Without a recording file nothing happens and the state stays unchanged.
        if (!file.isFile) return
        // Holding the instance lets a failure in setDataSource, prepare or start release it, even
        // though player stays null.
        var created: MediaPlayer? = null
        player = runCatching {
            MediaPlayer().also { created = it }.apply {
                setDataSource(file.absolutePath)
                // When the recording finishes, the player is stopped and released and the state
                // shows it as not playing.
                setOnCompletionListener { stopPlayback() }
                // prepare runs synchronously on the calling thread.
                prepare()
                start()
            }
        }.onFailure {
            created?.release()
            Timber.w(it, "CallSummary playback failed call=%s", callId)
        }.getOrNull()
        // The state shows playing only when a player was created.
        onPlayback(PlaybackStatus(callId, player != null))
    }

    private fun stopPlayback() {
        // A failing stop is ignored so that release still runs.
        player?.let { runCatching { it.stop() }; it.release() }
        player = null
        onPlayback(PlaybackStatus(callId, false))
    }

    /** Playback shows as playing only for this screen's call. */
    fun onPlayback(status: PlaybackStatus) {
        // A status for another call shows as not playing.
        state.update { it.with(playing = status.isPlaying && status.callId == callId) }
    }

    override fun onCleared() {
        // Releases the player when the view model is destroyed, without calling stop first.
        player?.release()
        player = null
        super.onCleared()
    }
}

/** [CallSummaryUiState] with the given fields changed. */
internal fun CallSummaryUiState.with(
    phase: CallPhase = this.phase,
    fullTranscript: kotlinx.collections.immutable.ImmutableList<*> = this.fullTranscript,
    transcriptLoading: Boolean = isTranscriptLoading,
    transcriptFailed: Boolean = this.transcriptFailed,
    saved: Boolean = isSaved,
    playing: Boolean = isPlaying,
): CallSummaryUiState = CallSummaryUiState(
    callId, phase, persona, agentName, durationDisplay, pronouncedWordCount, hasPronunciation, pronunciationScore,
    accuracyPercent, fluencyPercent, topWinPrefix, topWinAccent, topWinSuffix, fixes, phonemes, wordCells, transcript,
    summaryText, reviewScore, wentWell, toFix, corrections, reviewLanguage, reviewLanguageMode, fullTranscript,
    transcriptLoading, transcriptFailed, hasRecording, saved, playing, pronunciationState, pronDeviceUnsupported, practice,
)
