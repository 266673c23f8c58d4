package unnamed

/** Analytics: a practice card was answered (correct only for cloze cards). The Java caller passes a defaults mask. */
class PracticeEvent(type: String, skill: String, correct: Boolean?, score: Int?) :
    AnalyticsEvent("practice_card_answered", mapOf("type" to type, "skill" to skill, "correct" to correct, "score" to score)) {
    @Suppress("UNUSED_PARAMETER")
    constructor(type: String, skill: String, correct: Boolean?, score: Int?, mask: Int) : this(type, skill, correct, score)
}
