package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.RequestPracticeWarmupUseCase
import com.fennolor.aimatee.domain.usecase.practice.ResolveShadowingAudioUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitClozeAnswerUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitFlashcardGradeUseCase
import com.fennolor.aimatee.domain.usecase.practice.SubmitShadowingAttemptUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.max
import timber.log.Timber

/**
 * Daily warm-up orchestration: requests the warm-up at most once per local calendar day, loads the
 * pending practice cards together with the warm-up quota, and publishes a single immutable
 * [WarmupUiState].
 */
class PracticeWarmupViewModel(
    application: Application,
    private val requestWarmupUseCase: RequestPracticeWarmupUseCase,
    private val fetchCardsUseCase: FetchPracticeCardsUseCase,
    private val refreshQuotaUseCase: RefreshQuotaUseCase,
    submitFlashcardGradeUseCase: SubmitFlashcardGradeUseCase,
    submitClozeAnswerUseCase: SubmitClozeAnswerUseCase,
    submitShadowingAttemptUseCase: SubmitShadowingAttemptUseCase,
    private val resolveShadowingAudioUseCase: ResolveShadowingAudioUseCase,
    private val audioRecorder: VoiceRecorder,
    authSession: AuthSession,
    private val readinessDates: LocalDateHolder,
    private val now: () -> Long,
) : ViewModel() {

    private val gradeUseCase = submitFlashcardGradeUseCase
    private val clozeUseCase = submitClozeAnswerUseCase
    private val shadowUseCase = submitShadowingAttemptUseCase

    // ── Internal state that is folded into the published copy by publishState ──
    private val stateWarmupStatus = MutableStateFlow<WarmupStatus>(WarmupStatus.Loading)
    private val stateInboxPending = MutableStateFlow(0)
    private val stateQuotaUsed = MutableStateFlow(0)
    private val stateQuotaLimit = MutableStateFlow(0)
    private val stateQuotaCapReached = MutableStateFlow(false)

    private val statePracticeItems = MutableStateFlow<List<PracticeSourceItem>>(emptyList())
    private val stateCurrentPracticeIndex = MutableStateFlow(0)
    private val statePracticeSheetActive = MutableStateFlow(false)
    private val statePendingShadowKeys = MutableStateFlow<Set<String>>(emptySet())
    private val stateGradedDotKeys = MutableStateFlow<Set<String>>(emptySet())
    private val stateFailedDotKeys = MutableStateFlow<Set<String>>(emptySet())
    private val stateSelectedItemId = MutableStateFlow<String?>(null)
    private val shadowAudioCache = MutableStateFlow<Map<String, Nothing>>(emptyMap())

    // ── In-memory tracking — never published directly, read inline in publishState ──
    private val clozeSubmittedKeys = LinkedHashSet<String>()
    private val shadowSuccessKeys = LinkedHashSet<String>()

    // ── Published state — single immutable copy ──
    private val state = MutableStateFlow(
        WarmupUiState(
            WarmupStatus.Loading, 0, 0, 0, persistentListOf(), 0, false,
            persistentListOf(), persistentListOf(), persistentListOf(), 0, persistentListOf(), null,
        ),
    )

    init {
        MutableStateFlow<Set<String>>(emptySet())
        MutableStateFlow(0)
        // Auto warm-up request on the first open of a new local day, then the cards + quota load.
        viewModelScope.launch {
            // Runs in one coroutine, so the card and quota load starts only after the warm-up
            // request has finished, whether it succeeded or failed.
            requestWarmupIfNewDay()
            refreshQuotaAndFetchCards()
        }
    }

    /** Fetches the practice cards + the today quota and derives the warm-up status. */
    private suspend fun refreshQuotaAndFetchCards() {
        // A failed quota refresh is only logged. The previous quota values and cap flag stay as
        // they were (0, 0 and false at first), and the card fetch still runs.
        refreshQuotaUseCase(Unit).onSuccess { quota ->
            stateQuotaUsed.update { quota.practiceWarmupsUsedToday }
            stateQuotaLimit.update { quota.practiceWarmupsPerDay }
            // A zero daily allowance never counts as being at the cap.
            stateQuotaCapReached.update {
                // For example, 3 used of 3 per day counts as at the cap, while 5 used of 0 per day
                // never does.
                quota.practiceWarmupsPerDay > 0 &&
                    quota.practiceWarmupsUsedToday >= quota.practiceWarmupsPerDay
            }
        }.onFailure { e ->
            Timber.e(e, "Warm-up quota refresh failed")
        }

        // Must run after the quota refresh, because the status below reads the cap flag it sets.
        fetchCardsUseCase(
            FetchPracticeCardsUseCase.Input(50, null, null, null, null),
        ).onSuccess { cards ->
            val pendingCount = (cards as List<*>).count { (it as PracticeCardData).status == CardStatus.PENDING }
            stateInboxPending.update { pendingCount }
            // The warm-up plays the pending cards.
            statePracticeItems.update {
                cards.map { it as PracticeCardData }.filter { it.status == CardStatus.PENDING }.map(PracticeLabels::toDeck)
            }
            stateWarmupStatus.update {
                // Pending cards take priority over the cap. With 2 pending and the cap reached,
                // the status is still Ready.
                when {
                    pendingCount > 0 -> WarmupStatus.Ready
                    stateQuotaCapReached.value -> WarmupStatus.AtCap
                    else -> WarmupStatus.CaughtUp
                }
            }
            publishState()
        }.onFailure { e ->
            Timber.e(e, "Warm-up due-card fetch failed")
            // Only a failed card fetch leads to Error. A failed quota refresh alone never does.
            stateWarmupStatus.update { WarmupStatus.Error }
            publishState()
        }
    }

    /**
     * Fires the warm-up request when the local calendar day has rolled over. The day is recorded
     * before the request and cleared again when it fails, so a failed request is retried later.
     */
    private suspend fun requestWarmupIfNewDay() {
        // The day is taken in the device's current time zone, so a zone change can repeat or skip
        // a day's request.
        val today = LocalDate.ofInstant(Instant.ofEpochMilli(now().toLong()), ZoneId.systemDefault())
        if (readinessDates.date == today) return // Already ran for today.
        // Set before the suspending call, so a second call made during the request returns at the
        // check above.
        readinessDates.date = today // Optimistic — guards reentrancy; cleared on failure.
        requestWarmupUseCase(
            RequestPracticeWarmupUseCase.Input(auto = true),
        ).onFailure { e ->
            readinessDates.date = null // allows another attempt on the next load
            Timber.w(e, "Auto warm-up request failed (silent)")
        }
    }

    /** Rebuilds the published [WarmupUiState] from the internal state. */
    private fun publishState() {
        val audioCache = shadowAudioCache.value
        val items = statePracticeItems.value.map { item ->
            val shadowing = item.shadowing
            if (shadowing != null) {
                // A cached entry wins. Otherwise the audio is resolved again on every publish, and
                // only when the card has model audio. The id is URL-encoded so reserved characters
                // stay inside one path segment, for example "a/b" becomes "a%2Fb".
                val modelAudio = audioCache[item.id] ?: if (shadowing.hasModelAudio) {
                    val encodedId = URLEncoder.encode(item.id, Charsets.UTF_8.name())
                    resolveShadowingAudioUseCase("/practice/cards/$encodedId/audio?kind=model")
                        ?.let { ShadowingAudio(it.url, it.authHeader) }
                } else {
                    null
                }
                // The playback position is reset to 0 on every publish.
                item.copy(shadowing = shadowing.copy(modelAudio = modelAudio, playbackPositionMs = 0))
            } else {
                item
            }
        }.toImmutableList()
        // The index is clamped to the item range. With no items lastIndex is -1, so max(..., 0)
        // turns the range into 0..0 and the index into 0.
        state.update {
            WarmupUiState(
                stateWarmupStatus.value,
                stateInboxPending.value,
                stateQuotaUsed.value,
                stateQuotaLimit.value,
                items,
                stateCurrentPracticeIndex.value.coerceIn(0, max(items.lastIndex, 0)),
                statePracticeSheetActive.value,
                statePendingShadowKeys.value.toImmutableList(),
                stateGradedDotKeys.value.toImmutableList(),
                stateFailedDotKeys.value.toImmutableList(),
                clozeSubmittedKeys.size,
                shadowSuccessKeys.toImmutableList(),
                stateSelectedItemId.value,
            )
        }
    }

    /** The warm-up screen's state. */
    val uiState: StateFlow<WarmupUiState> get() = state

    /** Opens the practice sheet on card [index]. */
    fun openCard(index: Int) {
        stateCurrentPracticeIndex.update { index }
        statePracticeSheetActive.update { true }
        stateSelectedItemId.update { statePracticeItems.value.getOrNull(index)?.id }
        publishState()
    }

    /** Grades the flashcard [itemId]; the card comes back answered. */
    fun gradeFlashcard(itemId: String, rating: ReviewRating) = viewModelScope.launch {
        gradeUseCase(SubmitFlashcardGradeUseCase.Input(itemId, rating))
            .onSuccess { replaceItem(PracticeLabels.toDeck(it)); stateGradedDotKeys.update { k -> k + itemId } }
            .onFailure { fail(itemId, it) }
        publishState()
    }

    /** Answers the cloze card [itemId] with [choiceIndex]; a wrong answer shows the correction. */
    fun answerCloze(itemId: String, choiceIndex: Int) = viewModelScope.launch {
        clozeUseCase(SubmitClozeAnswerUseCase.Input(itemId, choiceIndex))
            .onSuccess { result ->
                clozeSubmittedKeys += itemId
                statePracticeItems.value.firstOrNull { it.id == itemId }?.let { item ->
                    replaceItem(item.copy(completed = true, cloze = item.cloze?.let {
                        ClozeUi(it.sentenceWithBlank, it.choices, it.correctIndex, it.targetsPastMistake, result.chosenIndex, result.correct, it.prompt)
                    }))
                }
                (if (result.correct) stateGradedDotKeys else stateFailedDotKeys).update { k -> k + itemId }
            }
            .onFailure { fail(itemId, it) }
        publishState()
    }

    /** Starts, or stops and scores, a take of the shadowing card [itemId]. */
    fun toggleShadow(itemId: String) {
        if (itemId !in statePendingShadowKeys.value) {
            if (audioRecorder.start()) statePendingShadowKeys.update { it + itemId }
            publishState()
            return
        }
        viewModelScope.launch {
            val take = audioRecorder.stop().getOrNull()
            val outcome = take?.let { shadowUseCase(SubmitShadowingAttemptUseCase.Input(itemId, it.data)) }
            val feedback = outcome?.getOrNull() as? ShadowCardFeedback
            if (feedback?.pronunciation != null) {
                shadowSuccessKeys += itemId
                replaceItem(PracticeLabels.toDeck(feedback.card))
            } else {
                stateFailedDotKeys.update { it + itemId }
            }
            statePendingShadowKeys.update { it - itemId }
            publishState()
        }
    }

    private fun replaceItem(item: PracticeSourceItem) =
        statePracticeItems.update { items -> items.map { if (it.id == item.id) item else it } }

    private fun fail(itemId: String, e: Throwable) {
        Timber.e(e, "Warm-up answer failed for %s", itemId)
        stateFailedDotKeys.update { it + itemId }
    }

    /** Releases the audio recorder; failures are ignored. */
    override fun onCleared() {
        // A failing reset is swallowed so super.onCleared() always runs.
        try {
            audioRecorder.reset()
        } catch (e: Throwable) { /* best-effort */ }
        super.onCleared()
    }
}
