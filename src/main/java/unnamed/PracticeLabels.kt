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

    /** The card as the deck, the warm-up and the hub's sheet show it, with its last result filled in. */
    @JvmStatic
    fun toDeck(card: PracticeCardData): PracticeSourceItem {
        val result = card.result
        val flashcard = card.flashcard?.let { f ->
            val choice = result?.flashcardChoice
            FlashcardUi(
                f.front, f.contextSentence, f.backMeaning, f.phraseKind, f.example, f.choices, f.correctIndex,
                choice?.chosenIndex, choice?.correct, f.contextTranslation,
            )
        }
        val cloze = card.cloze?.let { c ->
            ClozeUi(c.sentenceWithBlank, c.choices, c.correctIndex, c.targetsPastMistake, result?.cloze?.chosenIndex, result?.cloze?.correct, c.prompt.orEmpty())
        }
        val shadowing = card.shadowing?.let { s ->
            PracticeItemShadowing(
                !s.modelAudioUrl.isNullOrBlank(), null, 0, s.referenceText.orEmpty(), s.translation,
                result?.shadowing?.bestPronScore, result?.shadowing?.attemptsRemaining,
            )
        }
        return PracticeSourceItem(
            card.cardId, shadowing, card.type, titleOf(card), card.explanation, card.status == CardStatus.COMPLETED,
            card.locked, flashcard, cloze, card.itemId, card.source?.agentPersona,
        )
    }
}
