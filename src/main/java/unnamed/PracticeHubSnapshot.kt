package unnamed

/**
 * What the practice hub shows when it opens warm: today's deck, the recent deck summaries and the practice stats,
 * as restored from the on-disk snapshot. Any part may be missing.
 */
data class PracticeHubSnapshot(
    @JvmField val todayDeck: DeckSnapshot?,
    @JvmField val deckSummaries: List<PracticeDeckSummary>?,
    @JvmField val stats: PracticeStats?,
    @JvmField val statsLocalDate: String?,
)
