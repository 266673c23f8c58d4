package unnamed

/**
 * A practice card as the deck and the warm-up show it ([PracticeLabels.toDeck]): its kind, title and answer state,
 * with the flashcard's, cloze's or shadowing line's part for its kind.
 */
data class PracticeSourceItem(
    val id: String,
    val shadowing: PracticeItemShadowing?,
    val type: CardType = CardType.UNKNOWN,
    val title: String = "",
    val explanation: String? = null,
    val completed: Boolean = false,
    val locked: Boolean = false,
    val flashcard: FlashcardUi? = null,
    val cloze: ClozeUi? = null,
    /** The practised item's id (what suspending a card suspends). */
    val itemId: String? = null,
    /** The persona of the agent whose line or chat the card comes from. */
    val persona: String? = null,
) {
    companion object
}

/** A shadowing card's line, model audio and playback position, with its best score and the tries left. */
data class PracticeItemShadowing(
    val hasModelAudio: Boolean,
    val modelAudio: ShadowingAudio?,
    val playbackPositionMs: Long,
    val referenceText: String = "",
    val translation: String? = null,
    val bestScore: Int? = null,
    val attemptsRemaining: Int? = null,
)
