package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.practice.CreateTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchDrillCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeCardsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeDeckUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase
import java.time.Instant
import java.time.ZoneId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Plays a practice deck ([PracticeDeckUiState]): today's deck (no date, no filter), a dated deck (a past one starts a
 * fresh play), or a drill of the cards [filter] names ("card:<id>", "mistake:<id>" or a skill or card type), one card
 * a page and a summary page after the last. Answers and shadow takes go through [deckSession]; a correct flashcard or
 * cloze answer moves on by itself, a wrong one (and a scored take) stays to show the correction (the score).
 */
class PracticeDeckViewModel(
    @JvmField val app: Application,
    @JvmField val createTodayDeckUseCase: CreateTodayDeckUseCase,
    @JvmField val fetchPracticeDeckUseCase: FetchPracticeDeckUseCase,
    @JvmField val fetchPracticeCards: FetchPracticeCardsUseCase,
    @JvmField val refreshQuota: RefreshQuotaUseCase,
    @JvmField val deckRepository: DeckRepository?,
    @JvmField val deckSession: ClozeSubmitter,
    @JvmField val deckStore: DeckStore,
    @JvmField val deckTracker: DeckTracker,
    @JvmField val authSession: AuthSession,
    date: String?,
    filter: String?,
    @JvmField val fetchTodayDeck: FetchTodayDeckUseCase?,
    @JvmField val fetchDrillCards: FetchDrillCardsUseCase?,
) : ViewModel() {
    @JvmField val deckDate: String = date.orEmpty()
    @JvmField val sourceKey: String = filter.orEmpty()

    /** The device's offset from UTC in minutes, which the deck endpoints take (the callers name it deckSize). */
    @JvmField val deckSize: () -> Int = { ZoneId.systemDefault().rules.getOffset(Instant.now()).totalSeconds / 60 }

    /** The clock a past deck's date is compared with. */
    @JvmField val replayClock: () -> Long = System::currentTimeMillis

    @JvmField val uiState: MutableStateFlow<PracticeDeckUiState> = MutableStateFlow(
        PracticeDeckUiState(
            DeckStatus.Loading, deckDate, persistentListOf<Any>(), 0, 0, 0, null, false, 0, 0, 0, null, 0,
            persistentListOf<Any>(), persistentListOf<Any>(), persistentListOf<Any>(), emptyMap<String, Int>(), 0, false, false,
            null, null, modeOf(deckDate, sourceKey), null, emptyMap<String, Int>(), persistentListOf<Any>(), false, 0, false, false,
        ),
    )

    /** The deck's cards by id, in deck order, as the server last returned each. */
    @JvmField val deckById: LinkedHashMap<String, PracticeCardData> = LinkedHashMap()
    @JvmField var lastSnapshot: DeckSnapshot? = null
    @JvmField var generatingCount: Int = 0
    @JvmField var capReached: Boolean = false
    @JvmField var pending: Boolean = false
    @JvmField var deckJob: Job? = null
    @JvmField var pageJob: Job? = null
    @JvmField var noticeJob: Job? = null

    /** Set while a replay is being started, so a second tap starts none. */
    @JvmField var dirty: Boolean = false
    @JvmField var quotaPromptShown: Boolean = false

    /** When each card's page was shown (a flashcard choice sends how long it took). */
    private val shownAt = HashMap<String, Long>()

    init {
        viewModelScope.launch { deckSession.events.collect(::onResultEvent) }
        viewModelScope.launch {
            deckSession.states.collect { s ->
                uiState.update { it.copy(busyCardIds = s.busyCardIds.toImmutableList(), recordingCardIds = s.recordingCardIds.toImmutableList()) }
            }
        }
        viewModelScope.launch { refreshQuotaState() }
        viewModelScope.launch {
            if (modeOf(deckDate, sourceKey) == SourceType.TODAY) {
                deckStore.cachedDeck(todayDate())?.let { if (lastSnapshot == null) applySnapshot(PracticeEffect(it)) }
            }
        }
        load()
    }

    private var loadJob: Job? = null

    fun load() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { PracticeDeckLoader(this@PracticeDeckViewModel).run() }
    }

    suspend fun createTodayDeck(input: CreateTodayDeckUseCase.Input): Result<DeckSnapshot> =
        createTodayDeckUseCase(input).map { it as DeckSnapshot }

    suspend fun fetchPracticeDeck(input: FetchPracticeDeckUseCase.Input): Result<DeckSnapshot> =
        fetchPracticeDeckUseCase(input).map { it as DeckSnapshot }

    /** The drill's cards as a deck (the server may still be preparing some: [generatingCount]). */
    suspend fun loadSessionCards(): Result<DeckSnapshot> {
        val drill = fetchDrillCards ?: return fetchPracticeCards(buildCardsInput()).map { summarize(it as List<*>) }
        return drill(buildDrillInput()).map { page ->
            page as DrillCardsPage
            generatingCount = page.preparing
            capReached = page.dailyLimitReached
            if (page.cards.isEmpty() && page.preparing > 0) {
                summarize(emptyList<Any>()).also { uiState.update { s -> s.copy(phase = DeckStatus.Preparing) } }
            } else {
                summarize(page.cards)
            }
        }
    }

    /** The drill filter as the drill-card input: a card, a mistake entry, or a skill, type or date filter. */
    fun buildDrillInput(): FetchDrillCardsUseCase.Input = when {
        sourceKey.startsWith("card:") -> FetchDrillCardsUseCase.Input(cardId = sourceKey.removePrefix("card:"))
        sourceKey.startsWith("mistake:") -> FetchDrillCardsUseCase.Input(mistakeEntryId = sourceKey.removePrefix("mistake:"))
        else -> FetchDrillCardsUseCase.Input(deckFilter = sourceKey)
    }

    private fun buildCardsInput(): FetchPracticeCardsUseCase.Input = buildDrillInput().let {
        FetchPracticeCardsUseCase.Input(it.limit, null, it.mistakeEntryId, it.deckFilter, it.cardId)
    }

    /** Cards that are no dated deck's, as one (a drill has no date, play or quota of its own). */
    fun summarize(cards: List<*>): DeckSnapshot {
        val list = cards.map { it as PracticeCardData }
        val done = list.count { it.status == CardStatus.COMPLETED }
        return DeckSnapshot(
            "", list.size, done, null, 0, 0, 0, list.isNotEmpty() && done == list.size, list.toImmutableList(),
            persistentListOf<Any>(), null, null, null, null, 0, null, persistentListOf<Any>(), persistentListOf<Any>(),
            generatingCount > 0, generatingCount, false, 0, null, capReached, null,
        )
    }

    /** Replays a past deck as a fresh play; false when that fails (the deck is then read as it stands). */
    suspend fun startFreshRun(repository: DeckRepository): Boolean {
        val fresh = repository.startReplay(deckDate, deckSize(), null, false).getOrNull() ?: return false
        applySnapshot(PracticeEffect(fresh))
        return true
    }

    /** Reads today's deck again while it is being prepared, until it is ready (or five minutes pass). */
    fun loadToday() {
        val fetch = fetchTodayDeck ?: return
        deckJob?.cancel()
        deckJob = viewModelScope.launch { TodayDeckPoller(fetch, this@PracticeDeckViewModel).invoke(this) }
    }

    /** Ends the preparing phase, whatever the poll found. */
    fun finishPreparing() {
        pending = false
        uiState.update { if (it.phase == DeckStatus.Preparing) it.copy(phase = DeckStatus.Ready) else it }
    }

    /** Shows [effect]'s deck from its first unanswered card (the summary when all are answered). */
    fun applySnapshot(effect: PracticeEffect) {
        val snap = effect.snapshot
        lastSnapshot = snap
        deckById.clear()
        snap.cards.forEach { deckById[(it as PracticeCardData).cardId] = it }
        deckSession.userId = snap.sessionId
        val first = deckById.values.indexOfFirst { it.status != CardStatus.COMPLETED }
        uiState.update {
            it.copy(
                phase = if (snap.cards.isEmpty() && snap.generating) DeckStatus.Preparing else DeckStatus.Ready,
                requestedPage = if (first < 0) deckById.size else first,
                sessionXp = 0, xpByCard = emptyMap<String, Int>(), cardAttempts = emptyMap<String, Int>(),
            )
        }
        publishState()
        currentCard()?.let(::markShown)
    }

    /** Adds cards not in the deck yet; whether any was added. */
    fun addCards(cards: List<*>): Boolean {
        var added = false
        cards.forEach { card ->
            card as PracticeCardData
            if (!deckById.containsKey(card.cardId)) {
                deckById[card.cardId] = card
                added = true
            }
        }
        if (added) publishState()
        return added
    }

    /** Rebuilds the state from the last deck and the cards as answered since. */
    fun publishState() {
        val snap = lastSnapshot ?: return
        val cards = deckById.values.toList()
        val done = cards.count { it.status == CardStatus.COMPLETED }
        uiState.update { s ->
            @Suppress("UNCHECKED_CAST")
            val xp = s.xpByCard as Map<String, Int>
            s.copy(
                deckDate = snap.deckDate ?: deckDate,
                cards = cards.map(PracticeLabels::toDeck).toImmutableList(),
                done = done,
                cap = snap.cap,
                used = maxOf(snap.used, s.used),
                capResetsAtMs = snap.dailyLimitResetsAt ?: s.capResetsAtMs,
                complete = cards.isNotEmpty() && done == cards.size,
                persistedXp = snap.xp,
                avgScore = snap.avgScore,
                streakDays = snap.stats?.streakDays ?: s.streakDays,
                results = cards.map {
                    PracticeCardOutcome(it.type, PracticeLabels.titleOf(it), it.result?.shadowing?.bestPronScore,
                        it.result?.cloze?.correct ?: it.result?.flashcardChoice?.correct, xp[it.cardId] ?: 0)
                }.toImmutableList(),
                dailyLimitReached = s.dailyLimitReached || snap.dailyLimitReached || capReached,
                session = snap.sessionId?.let { PracticeSession(it, snap.attemptNo) },
                attemptSummary = playsOf(snap),
                unlimited = snap.unlimited,
                extraDue = snap.extraDue,
            )
        }
    }

    private fun playsOf(snap: DeckSnapshot): ImmutableList<DeckPlaySummaryUi> {
        val sessions = snap.sessions.map { it as PracticeDeckSession }
        val latest = sessions.maxOfOrNull { it.attemptNo }
        val best = sessions.filter { it.complete }.maxByOrNull { it.avgScore ?: -1 }
        return sessions.sortedBy { it.attemptNo }.map { p ->
            DeckPlaySummaryUi(
                p.attemptNo, p.sessionId, millis(p.startedAt), millis(p.completedAt), p.done, p.total,
                p.cardResults.count { it == "good" }, p.avgScore, p.complete, p.sessionId == snap.sessionId,
                p.attemptNo == latest, p === best,
            )
        }.toImmutableList()
    }

    private fun millis(iso: String?): Long? = iso?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

    fun currentCard(): PracticeCardData? = deckById.values.elementAtOrNull(uiState.value.requestedPage)

    private fun markShown(card: PracticeCardData) {
        shownAt[card.cardId] = System.currentTimeMillis()
        deckTracker.cardShown(card)
    }

    /** Shows page [index] (the summary after the last card), refreshing the play history there. */
    fun moveToStep(index: Int) {
        val page = index.coerceIn(0, deckById.size)
        uiState.update { it.copy(requestedPage = page) }
        val card = currentCard()
        if (card != null) {
            markShown(card)
        } else if (deckDate.isNotBlank() || lastSnapshot?.deckDate?.isNotBlank() == true) {
            viewModelScope.launch { FetchPracticeDeckCoroutine(this@PracticeDeckViewModel, lastSnapshot?.deckDate ?: deckDate).invoke() }
        }
    }

    fun selectIndex(index: Int) {
        pageJob?.cancel()
        moveToStep(index)
    }

    /** Answers the current flashcard or cloze card with [choiceIndex]. */
    fun answer(cardId: String, choiceIndex: Int) {
        val card = deckById[cardId] ?: return
        when (card.type) {
            CardType.CLOZE -> deckSession.submitCloze(cardId, choiceIndex)
            else -> deckSession.submitChoice(cardId, choiceIndex, shownAt[cardId] ?: System.currentTimeMillis())
        }
    }

    /** Starts or ends the shadow take of [cardId]. */
    fun toggleShadow(cardId: String) {
        if (cardId in uiState.value.recordingCardIds) {
            deckSession.finishShadow(cardId, deckSize(), deckById[cardId]?.shadowing?.paRef)
        } else {
            deckSession.startShadow(cardId)
        }
    }

    private fun onResultEvent(event: ResultEvent) {
        when (event) {
            is Completed -> applyCardResult(event.card, event.xpAwarded, event.deck, event.attemptId)
            is ShadowTakeScored -> {
                uiState.update {
                    @Suppress("UNCHECKED_CAST")
                    it.copy(cardAttempts = (it.cardAttempts as Map<String, Int>) + (event.cardId to event.score))
                }
                deckTracker.shadowScored(event.score, deckById[event.cardId]?.result?.shadowing?.attempts ?: 1)
            }
            is CardFailed -> {
                if (event.kind == ErrorEventKind.DAILY_LIMIT) uiState.update { it.copy(dailyLimitReached = true) }
                showNotice(app.getString(noticeOf(event.kind)))
            }
        }
    }

    /** Takes the answered [card]; a correct flashcard or cloze answer moves on after a moment. */
    fun applyCardResult(card: PracticeCardData, xpAwarded: Int, deck: DeckProgress, attemptId: String?) {
        if (!deckById.containsKey(card.cardId)) return
        deckById[card.cardId] = card
        deckTracker.cardAnswered(card)
        Timber.d("Practice deck: %s answered (attempt %s, %d xp)", card.cardId, attemptId, xpAwarded)
        uiState.update {
            @Suppress("UNCHECKED_CAST")
            it.copy(
                sessionXp = it.sessionXp + xpAwarded,
                bonusXp = if (deck.bonusAwarded) it.bonusXp + 1 else it.bonusXp,
                xpByCard = (it.xpByCard as Map<String, Int>) + (card.cardId to xpAwarded),
                used = it.used + 1,
            )
        }
        publishState()
        // The answer counts against today's cards: the shared quota (Today's count) follows it.
        viewModelScope.launch { refreshQuotaState() }
        val wrong = card.result?.cloze?.correct == false || card.result?.flashcardChoice?.correct == false
        val page = uiState.value.requestedPage
        // A shadow take's score stays on screen (another take may follow); the learner moves on.
        if (!wrong && card.type != CardType.SHADOWING && currentCard()?.cardId == card.cardId) {
            pageJob?.cancel()
            pageJob = viewModelScope.launch { RetryDelayContinuation(this@PracticeDeckViewModel, page).run(this) }
        }
    }

    /** Starts another play of this deck (its play history keeps the earlier ones). */
    fun restart() {
        val repository = deckRepository ?: return
        val date = uiState.value.deckDate
        if (dirty || date.isBlank()) return
        dirty = true
        viewModelScope.launch {
            repository.startReplay(date, deckSize(), java.util.UUID.randomUUID().toString(), false)
                .onSuccess { applySnapshot(PracticeEffect(it)) }
                .onFailure {
                    Timber.e(it, "Deck replay start failed (date=%s)", date)
                    showNotice(app.getString(R.string.meta_warmup_action_failed))
                }
            dirty = false
        }
    }

    /** "Practise more": a new round of today's deck with more cards (POST /practice/decks/today, more). */
    fun practiseMore() {
        if (uiState.value.moreBusy) return
        uiState.update { it.copy(moreBusy = true) }
        viewModelScope.launch {
            createTodayDeck(CreateTodayDeckUseCase.Input(deckSize(), true))
                .onSuccess { snap ->
                    if ((snap.moreAdded ?: 0) > 0) applySnapshot(PracticeEffect(snap))
                    else showNotice(app.getString(R.string.meta_deck_more_none_notice))
                }
                .onFailure {
                    Timber.e(it, "Practice deck: more round failed")
                    showNotice(app.getString(R.string.meta_warmup_action_failed))
                }
            uiState.update { it.copy(moreBusy = false) }
        }
    }

    /** The model audio of shadowing card [cardId] with the session's Authorization header. */
    fun modelAudio(cardId: String): ShadowingAudio? = deckSession.modelAudio(cardId)

    fun showNotice(text: String) {
        noticeJob?.cancel()
        uiState.update { it.copy(notice = text) }
        noticeJob = viewModelScope.launch {
            delay(NOTICE_MS)
            uiState.update { it.copy(notice = null) }
        }
    }

    fun dismissNotice() {
        noticeJob?.cancel()
        uiState.update { it.copy(notice = null) }
    }

    /** The plan's card cap and use today; the free plan sees the upgrade offer. */
    private suspend fun refreshQuotaState() {
        refreshQuota(Unit).onSuccess { quota ->
            uiState.update {
                it.copy(
                    showUpsell = quota.resolvePlan() == QuotaMode.FREE,
                    cap = quota.practiceCardsPerDay, used = quota.practiceCardsUsedToday,
                    capResetsAtMs = quota.dailyResetAt.takeIf { r -> r > 0 },
                    dailyLimitReached = it.dailyLimitReached ||
                        (quota.practiceCardsPerDay > 0 && quota.practiceCardsUsedToday >= quota.practiceCardsPerDay),
                )
            }
        }.onFailure { Timber.e(it, "Practice deck quota refresh failed") }
    }

    private fun todayDate(): String = Instant.ofEpochMilli(replayClock() + deckSize() * 60_000L).toString().take(10)

    override fun onCleared() {
        deckSession.cancelShadow()
        super.onCleared()
    }

    companion object {
        /** The drill poll's waits while cards are prepared (ten tries). */
        @JvmField
        val backoffDelaysMs: LongArray = longArrayOf(1_500, 2_000, 3_000, 4_000, 5_000, 6_000, 8_000, 10_000, 12_000, 15_000)

        /** Today's deck poll's waits while it is prepared (the last one repeats). */
        @JvmField
        val POLL_DELAYS_MS: LongArray = longArrayOf(2_000, 3_000, 4_000, 5_000, 6_000, 8_000)

        const val NOTICE_MS = 4_000L

        fun modeOf(date: String, filter: String): SourceType = when {
            filter.isNotBlank() -> SourceType.DRILL
            date.isNotBlank() -> SourceType.HISTORY
            else -> SourceType.TODAY
        }

        fun noticeOf(kind: ErrorEventKind): Int = when (kind) {
            ErrorEventKind.GENERIC -> R.string.meta_warmup_action_failed
            ErrorEventKind.MIC_UNAVAILABLE -> R.string.meta_deck_mic_unavailable
            ErrorEventKind.TOO_SHORT -> R.string.meta_warmup_shadow_too_short
            ErrorEventKind.SHADOW_FAILED -> R.string.meta_warmup_shadow_failed
            ErrorEventKind.DIFFERENT_SENTENCE -> R.string.meta_deck_different_sentence
            ErrorEventKind.SHADOW_CAP -> R.string.meta_deck_shadow_cap
            ErrorEventKind.DAILY_LIMIT -> R.string.deck20_limit_notice
        }
    }
}

/** A copy of the deck state with the named fields replaced. */
fun PracticeDeckUiState.copy(
    phase: DeckStatus = this.phase,
    deckDate: String = this.deckDate,
    cards: ImmutableList<*> = this.cards,
    done: Int = this.done,
    cap: Int = this.cap,
    used: Int = this.used,
    capResetsAtMs: Long? = this.capResetsAtMs,
    complete: Boolean = this.complete,
    sessionXp: Int = this.sessionXp,
    bonusXp: Int = this.bonusXp,
    persistedXp: Int = this.persistedXp,
    avgScore: Int? = this.avgScore,
    streakDays: Int = this.streakDays,
    results: ImmutableList<*> = this.results,
    busyCardIds: ImmutableList<*> = this.busyCardIds,
    recordingCardIds: ImmutableList<*> = this.recordingCardIds,
    xpByCard: Map<*, *> = this.xpByCard,
    requestedPage: Int = this.requestedPage,
    showUpsell: Boolean = this.showUpsell,
    dailyLimitReached: Boolean = this.dailyLimitReached,
    notice: String? = this.notice,
    activeCardId: String? = this.activeCardId,
    mode: SourceType = this.mode,
    session: PracticeSession? = this.session,
    cardAttempts: Map<*, *> = this.cardAttempts,
    attemptSummary: ImmutableList<*> = this.attemptSummary,
    unlimited: Boolean = this.unlimited,
    extraDue: Int = this.extraDue,
    moreBusy: Boolean = this.moreBusy,
    drillTimedOut: Boolean = this.drillTimedOut,
): PracticeDeckUiState = PracticeDeckUiState(
    phase, deckDate, cards, done, cap, used, capResetsAtMs, complete, sessionXp, bonusXp, persistedXp, avgScore, streakDays,
    results, busyCardIds, recordingCardIds, xpByCard, requestedPage, showUpsell, dailyLimitReached, notice, activeCardId, mode,
    session, cardAttempts, attemptSummary, unlimited, extraDue, moreBusy, drillTimedOut,
)

/** No cards in the deck. */
fun DeckSnapshot.isEmpty(): Boolean = cards.isEmpty()

/** The server is still preparing the deck's cards, so it is read again. */
val DeckSnapshot.needsReload: Boolean get() = generating

val DeckSnapshot.isPreparing: Boolean get() = generating

/** The first card still to play, or -1. */
fun DeckSnapshot.firstReadyIndex(): Int =
    cards.indexOfFirst { (it as PracticeCardData).status != CardStatus.COMPLETED && !it.locked }
