package unnamed

/**
 * Calls that can fail return a Result; cachedHubSnapshot and resolveShadowingAudio return null
 * instead.
 */
interface PracticeService {
    suspend fun suspendPracticeItem(cardId: String): Result<Unit>

    suspend fun submitShadowingAttempt(
        cardId: String,
        audio: ByteArray?,
        transcript: String?,
        sourceKey: String,
        ssmlAudio: Int?,
        options: ShadowingSettings?,
    ): Result<String?>

    suspend fun cachedHubSnapshot(): PractiseHubSnapshot?

    suspend fun createTodayDeck(
        limit: Int,
        force_new: Boolean,
    ): Result<DeckSnapshot>

    suspend fun fetchDeck(
        deckId: String,
        autoAdvance: Int,
        sourceKey: String,
    ): Result<DeckSnapshot>

    suspend fun fetchDeckSummaries(limit: Int): Result<List<DeckSummary>>

    // Drill cards are the practice cards of no particular deck, as a single page
    suspend fun fetchDrillCards(
        limit: Int,
        center: String,
        lane: String,
        agreement: String,
    ): Result<DrillCardsPage> =
        fetchPracticeCards(
            limit = limit,
            deckId = null,
            center = center,
            lane = lane,
            agreement = agreement,
        ).map { cards ->
            DrillCardsPage(
                cards = cards,
                endCursor = 0,
                endHasNext = false,
            )
        }

    /**
     * fetchDrillCards calls this with a null deckId, so a failure here fails that call too. Its
     * page always has endCursor 0 and endHasNext false, so there is never a second page.
     */
    suspend fun fetchPracticeCards(
        limit: Int,
        deckId: String?,
        center: String,
        lane: String,
        agreement: String,
    ): Result<List<PracticeQueueCard>>

    suspend fun fetchPracticeStats(limit: Int): Result<PracticeHubStats>

    suspend fun fetchTodayDeck(limit: Int): Result<DeckSnapshot>

    suspend fun replayDeck(
        deckId: String,
        autoAdvance: Int,
        sourceKey: String,
        limit: Boolean,
    ): Result<DeckSnapshot>

    suspend fun requestWarmup(
        limit: WarmupRequest,
        center: String,
        agreement: Boolean,
    ): Result<String?>

    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun resolveShadowingAudio(cardId: String): ShadowingAudio?

    suspend fun submitClozeAnswer(
        cardId: String,
        use_extended: Int,
    ): Result<ClozeAnswerFeedback>

    suspend fun submitClozeAttempt(
        cardId: String,
        use_extended: Int,
        center: String,
        sourceKey: String,
    ): Result<ClozeAttemptFeedback>

    suspend fun submitFlashcardChoice(
        cardId: String,
        index: Int,
        use_extended: Long,
        rating: String,
        sourceKey: String,
    ): Result<FlashcardChoiceFeedback>

    suspend fun submitFlashcardGrade(
        cardId: String,
        rating: FlashcardGrade,
    ): Result<Unit>
}
