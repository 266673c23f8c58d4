package unnamed

import com.fennolor.aimatee.data.service.practice.PracticeDailyLimitException
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAttemptUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardChoiceUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitShadowingAttemptUseCase
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/** The cards [ClozeSubmitter] is sending an answer for, and the shadowing card it is recording. */
data class SubmitterState(val busyCardIds: Set<String>, val recordingCardIds: Set<String>)

/**
 * Sends the deck's answers: a cloze or flashcard choice (POST /practice/cards/{id}/attempt) and a shadow take recorded
 * with the microphone (POST /practice/cards/{id}/shadow). Each runs in the submitter's own [scope] and ends in one
 * [events] item: [Completed] with the updated card (a shadow take also gives [ShadowTakeScored]) or [CardFailed].
 */
class ClozeSubmitter(
    @JvmField val submitClozeAttemptUseCase: SubmitClozeAttemptUseCase,
    private val submitFlashcardChoice: SubmitFlashcardChoiceUseCase,
    private val submitShadowingAttempt: SubmitShadowingAttemptUseCase,
    private val resolveShadowingAudio: ResolveShadowingAudioUseCase,
    private val voiceRecorder: VoiceRecorder,
    private val scope: CoroutineScope,
    private val nowMillis: () -> Long,
) {
    /** The play (session) the attempts are sent under; the callers name it userId. */
    @Volatile
    @JvmField
    var userId: String? = null

    private val state = MutableStateFlow(SubmitterState(emptySet(), emptySet()))
    val states: StateFlow<SubmitterState> = state

    private val eventFlow = MutableSharedFlow<ResultEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<ResultEvent> = eventFlow

    /** Picks [choiceIndex] of the cloze card [cardId]. */
    fun submitCloze(cardId: String, choiceIndex: Int) = send(cardId) {
        @Suppress("UNCHECKED_CAST")
        submitClozeAttempt(cardId, choiceIndex) as Result<PracticeAttemptOutcome>
    }

    /** Picks [choiceIndex] of the flashcard [cardId], shown at [shownAtMs]. */
    fun submitChoice(cardId: String, choiceIndex: Int, shownAtMs: Long) = send(cardId) {
        submitFlashcardChoice(
            SubmitFlashcardChoiceUseCase.Input(
                cardId, choiceIndex, (nowMillis() - shownAtMs).coerceAtLeast(0), userId, UUID.randomUUID().toString(),
            ),
        )
    }

    private fun send(cardId: String, call: suspend () -> Result<PracticeAttemptOutcome>) {
        if (cardId in state.value.busyCardIds) return
        state.update { it.copy(busyCardIds = it.busyCardIds + cardId) }
        scope.launch {
            call().onSuccess { outcome ->
                eventFlow.emit(Completed(outcome.card, outcome.xpAwarded, outcome.deck, outcome.attemptId))
            }.onFailure { e ->
                Timber.e(e, "Practice deck: answer for %s failed", cardId)
                eventFlow.emit(CardFailed(cardId, if (e is PracticeDailyLimitException) ErrorEventKind.DAILY_LIMIT else ErrorEventKind.GENERIC))
            }
            state.update { it.copy(busyCardIds = it.busyCardIds - cardId) }
        }
    }

    /** Starts recording a take of the shadowing card [cardId]; false (and MIC_UNAVAILABLE) without the microphone. */
    fun startShadow(cardId: String): Boolean {
        if (state.value.recordingCardIds.isNotEmpty()) return false
        if (!voiceRecorder.start()) {
            eventFlow.tryEmit(CardFailed(cardId, ErrorEventKind.MIC_UNAVAILABLE))
            return false
        }
        state.update { it.copy(recordingCardIds = setOf(cardId)) }
        return true
    }

    /** Stops the take of [cardId] and sends it with [paRef] (the line's reference for an on-device score). */
    fun finishShadow(cardId: String, tzOffsetMinutes: Int, paRef: PaReference?) {
        if (cardId !in state.value.recordingCardIds) return
        state.update { SubmitterState(it.busyCardIds + cardId, emptySet()) }
        scope.launch {
            val take = voiceRecorder.stop().getOrNull()
            if (take == null || take.durationSeconds < MIN_TAKE_SECONDS) {
                eventFlow.emit(CardFailed(cardId, ErrorEventKind.TOO_SHORT))
            } else {
                val input = SubmitShadowingAttemptUseCase.Input(
                    cardId, take.data, userId, UUID.randomUUID().toString(), tzOffsetMinutes, paRef,
                )
                submitShadowingAttempt(input).onSuccess { eventFlow.emit(shadowEvent(cardId, it)) }.onFailure { e ->
                    Timber.e(e, "Practice deck: shadow take for %s failed", cardId)
                    eventFlow.emit(CardFailed(cardId, ErrorEventKind.SHADOW_FAILED))
                }
            }
            state.update { it.copy(busyCardIds = it.busyCardIds - cardId) }
        }
    }

    private suspend fun shadowEvent(cardId: String, outcome: ValueClass): ResultEvent = when (outcome) {
        is ShadowCardFeedback -> if (outcome.pronunciation == null) {
            CardFailed(cardId, ErrorEventKind.TOO_SHORT)
        } else {
            eventFlow.emit(ShadowTakeScored(cardId, outcome.score, outcome.wordHelp))
            Completed(outcome.card, outcome.xpAwarded, outcome.deckProgress, outcome.attemptId)
        }
        is DifferentSentence -> CardFailed(cardId, if (outcome.noSpeech) ErrorEventKind.TOO_SHORT else ErrorEventKind.DIFFERENT_SENTENCE)
        is ShadowingLimit -> CardFailed(cardId, ErrorEventKind.SHADOW_CAP)
        else -> CardFailed(cardId, ErrorEventKind.SHADOW_FAILED)
    }

    /** Drops a take in progress. */
    fun cancelShadow() {
        voiceRecorder.reset()
        state.update { it.copy(recordingCardIds = emptySet()) }
    }

    /** The model audio of the shadowing card [cardId], with the session's Authorization header. */
    fun modelAudio(cardId: String): ShadowingAudio? =
        resolveShadowingAudio("/practice/cards/${URLEncoder.encode(cardId, Charsets.UTF_8.name())}/audio?kind=model")

    private companion object {
        const val MIN_TAKE_SECONDS = 0.5
    }
}
