package unnamed

/** Titles and labels the practice hub builds from cards and today's deck. */
object PracticeLabels {
    /** The card's header: its source's label (the card type's name without one) and the skill it practises. */
    @JvmStatic
    fun headerOf(card: PracticeCardData): PracticeHeader =
        PracticeHeader(card.source?.label?.takeIf { it.isNotBlank() } ?: card.type.name, card.skill?.name)

    /** The card's own text: flashcard front, cloze sentence or shadowing line; the header title without one. */
    @JvmStatic
    fun titleOf(card: PracticeCardData): String =
        (card.flashcard?.front ?: card.cloze?.sentenceWithBlank ?: card.shadowing?.referenceText)
            ?.takeIf { it.isNotBlank() } ?: headerOf(card).title

    /** Today's week-day entry, counted from today's deck. */
    @JvmStatic
    fun labelWith(quotaLimits: QuotaLimits, label: String): PracticeWeekDay {
        val complete = quotaLimits.totalCount > 0 && quotaLimits.doneCount >= quotaLimits.totalCount
        return PracticeWeekDay(quotaLimits.date, label, true, quotaLimits.doneCount, quotaLimits.totalCount, complete, 0, 0, 0x300)
    }

    /** The card as the practice sheet opens it. */
    @JvmStatic
    fun toDeck(card: PracticeCardData): PracticeSourceItem = PracticeSourceItem(card.cardId, null)
}
