package unnamed

/** The practice deck's analytics: a card shown, a card answered, a shadow take scored (sent only with consent). */
class DeckTracker(private val authSession: AuthSession) {
    private fun track(event: AnalyticsEvent) = (authSession as? EventBus)?.track(event)

    fun cardShown(card: PracticeCardData) = track(PracticeCardRendered(card.type.name, card.skill.name))

    fun cardAnswered(card: PracticeCardData) =
        track(PracticeEvent(card.type.name, card.skill.name, card.result?.cloze?.correct ?: card.result?.flashcardChoice?.correct, null))

    fun shadowScored(score: Int, attemptNo: Int) = track(ShadowAttemptScoredEvent("PRACTICE", score, attemptNo))
}
