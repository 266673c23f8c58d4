package unnamed

/** One row of the practice hub's card list. */
data class PracticeItemUi(
    @JvmField val id: String,
    @JvmField val source: String?,
    @JvmField val title: String?,
    @JvmField val skill: Skill,
    @JvmField val answer: PracticeAnswer,
    @JvmField val isCompleted: Boolean,
    @JvmField val sourceItem: PracticeSourceItem,
)

/** What a row shows of the card's answer. */
interface PracticeAnswer

/** The card still waits for an answer. */
object PendingAnswer : PracticeAnswer

/** An answered flashcard or cloze card, with the flashcard's grade when it has one. */
data class ResultAnswer(val grade: ReviewRating?) : PracticeAnswer
