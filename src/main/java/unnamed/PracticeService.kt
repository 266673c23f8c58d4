package unnamed

/**
 * Calls that can fail return a Result; cachedHubSnapshot and resolveShadowingAudio return null
 * instead.
 */
interface PracticeService {
    suspend fun suspendPracticeItem(practiceItemId: String): Result<Unit>

    suspend fun cachedHubSnapshot(): PracticeHubSnapshot?

    suspend fun createTodayDeck(
        timezoneOffset: Int,
        takeMoreCards: Boolean,
    ): Result<DeckSnapshot>

    suspend fun fetchDeck(
        date: String,
        tz: Int,
        session: String?,
    ): Result<DeckSnapshot>

    suspend fun fetchDeckSummaries(limit: Int): Result<List<PracticeDeckSummary>>

    /**
     * Drill cards: always ensure=1 and the current tz offset, no cursor; the page also carries
     * how many cards are still being prepared and whether the daily limit is reached.
     */
    suspend fun fetchDrillCards(
        limit: Int,
        mistakeEntryId: String?,
        deckFilter: String?,
        cardId: String?,
    ): Result<DrillCardsPage>

    /** The practice timeline, paged by the before cursor and filtered by mistake. */
    suspend fun fetchPracticeCards(
        limit: Int,
        before: String?,
        mistakeEntryId: String?,
        deckFilter: String?,
        cardId: String?,
    ): Result<List<PracticeCardData>>

    suspend fun fetchPracticeStats(tzOffsetMinutes: Int): Result<PracticeStats>

    suspend fun fetchTodayDeck(tzOffsetMinutes: Int): Result<DeckSnapshot>

    suspend fun replayDeck(
        deckDate: String,
        tzOffsetMinutes: Int,
        replayKey: String?,
        restart: Boolean,
    ): Result<DeckSnapshot>

    suspend fun requestWarmup(
        skillFilter: SkillSet,
        weekOf: String?,
        auto: Boolean,
    ): Result<WarmupResult>

    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun resolveShadowingAudio(shadowingAudioKey: String): ShadowingAudio?

    suspend fun submitClozeAnswer(
        cardServerId: String,
        selectedIndex: Int,
    ): Result<ClozeResult>

    suspend fun submitClozeAttempt(
        cardServerId: String,
        selectedIndex: Int,
        sessionId: String?,
        idempotencyKey: String?,
    ): Result<PracticeAttemptOutcome>

    suspend fun submitFlashcardChoice(
        cardId: String,
        selectedIndex: Int,
        answerTimeMs: Long,
        sessionId: String?,
        idempotencyKey: String?,
    ): Result<PracticeAttemptOutcome>

    /**
     * One shadow take of a practice card (multipart /practice/cards/{id}/shadow): scored feedback,
     * a different sentence, the shadowing cap or plan requirement ([ShadowingLimit]) or a
     * client-mode card outcome.
     */
    suspend fun submitShadowingAttempt(
        cardId: String,
        pcm: ByteArray,
        sessionId: String?,
        clientAttemptId: String?,
        tzOffsetMinutes: Int?,
        scoring: ScoringInput,
    ): Result<ValueClass>

    suspend fun submitFlashcardGrade(
        cardId: String,
        rating: ReviewRating,
    ): Result<PracticeCardData>
}
