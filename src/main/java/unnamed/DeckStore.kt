package unnamed

import com.fennolor.aimatee.domain.usecase.practice.LoadCachedPracticeHubUseCase

/**
 * The practice deck's local copy: today's deck as the practice hub last cached it (filesDir/practice_hub), so the
 * deck screen opens on it while the live load runs.
 */
class DeckStore(private val loadCachedPracticeHub: LoadCachedPracticeHubUseCase) {
    /** The cached deck of [date], or null (none cached, another day's, or unreadable). */
    suspend fun cachedDeck(date: String): DeckSnapshot? =
        runCatching { (loadCachedPracticeHub.invoke(Unit) as PracticeHubSnapshot?)?.todayDeck }.getOrNull()
            ?.takeIf { it.deckDate == date && it.cards.isNotEmpty() }
}
