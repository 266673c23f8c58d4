package unnamed

/** Where the practice deck screen stands ([PracticeDeckUiState.phase]). */
enum class DeckStatus {
    Loading,
    /** The server is still preparing the deck's or the drill's cards. */
    Preparing,
    Ready,
    Error,
}

/** What the deck screen plays: today's deck, a dated deck from the history, or a drill of filtered cards. */
enum class SourceType { TODAY, HISTORY, DRILL }

/** The play (session) of a deck the attempts are sent under. */
data class PracticeSession(@JvmField val id: String, @JvmField val attemptNo: Int?)

/** A deck as the deck view model applies it: the snapshot with nothing more (the callers' other parts are unused). */
data class PracticeEffect(@JvmField val snapshot: DeckSnapshot)

/** What [ClozeSubmitter] reports about a card: [Completed] or [CardFailed]. */
interface ResultEvent

/** Why an answer or a shadow take came to nothing; the deck shows a notice for each. */
enum class ErrorEventKind {
    GENERIC,
    MIC_UNAVAILABLE,
    TOO_SHORT,
    SHADOW_FAILED,
    DIFFERENT_SENTENCE,
    SHADOW_CAP,
    DAILY_LIMIT,
}

/** An answer or a take of [cardId] failed. */
data class CardFailed(val cardId: String, val kind: ErrorEventKind) : ResultEvent

/** A scored shadow take: its score and the words to work on (Completed carries the updated card). */
data class ShadowTakeScored(val cardId: String, val score: Int, val wordHelp: List<ShadowWordHelp>) : ResultEvent

class FlashcardUiCompanion

class ClozeUiCompanion

class PracticeCardCompanion

class ShadowAttemptScoredEventCompanion

class PracticeCardSuspendedCompanion
class PracticeCardOutcomeCompanion
