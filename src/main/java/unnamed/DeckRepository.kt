package unnamed

/**
 * The practice deck's reads and replays on [PracticeService], for the deck screen: a dated deck (as the deck view
 * model applies it) and a fresh play of a past deck (POST /practice/decks/{date}/replay).
 */
class DeckRepository(private val practiceService: PracticeService) {
    /** The deck of [date] as the deck view model applies it. */
    suspend fun fetchDeck(date: String, tzOffsetMinutes: Int): Result<PracticeEffect> =
        practiceService.fetchDeck(date, tzOffsetMinutes, null).map(::PracticeEffect)

    /** The same read, for the play-history refresh (FetchPracticeDeckCoroutine). */
    suspend fun fetchPracticeDeck(date: String, tzOffsetMinutes: Int): Result<PracticeEffect> =
        fetchDeck(date, tzOffsetMinutes)

    /** Starts another play of the deck of [date]; [restart] drops the play in progress. */
    suspend fun startReplay(date: String, tzOffsetMinutes: Int, replayKey: String?, restart: Boolean): Result<DeckSnapshot> =
        practiceService.replayDeck(date, tzOffsetMinutes, replayKey, restart)
}
