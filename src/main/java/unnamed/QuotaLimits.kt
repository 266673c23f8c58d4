package unnamed

/**
 * Today's deck as the practice hub shows it, with the plan's daily card limit (a [dailyLimit] of 0 means no
 * limit). The Java callers pass a trailing defaults mask: every masked value they pass is already its default.
 */
data class QuotaLimits(
    @JvmField val date: String,
    @JvmField val doneCount: Int,
    @JvmField val totalCount: Int,
    @JvmField val dailyLimit: Int,
    @JvmField val tier: QuotaSource,
    @JvmField val extraCount: Int,
    @JvmField val sourceRef: PracticeSourceRef?,
    @JvmField val summaries: List<PracticeCardSummary>,
    @JvmField val remainingTypes: List<CardType>,
    @JvmField val noBankCards: Boolean,
    @JvmField val noData: Boolean,
    @JvmField val cap: Int,
    @JvmField val resetAt: Long?,
    @JvmField val needsTodayDeck: Boolean,
    @JvmField val pendingCount: Int,
    @JvmField val unlimited: Boolean,
    @JvmField val maxCount: Int,
) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        date: String, doneCount: Int, totalCount: Int, dailyLimit: Int, tier: QuotaSource, extraCount: Int,
        sourceRef: PracticeSourceRef?, summaries: List<*>?, remainingTypes: List<*>?, noBankCards: Boolean, noData: Boolean,
        cap: Int, resetAt: Long?, needsTodayDeck: Boolean, pendingCount: Int, unlimited: Boolean, maxCount: Int, mask: Int,
    ) : this(
        date, doneCount, totalCount, dailyLimit, tier, extraCount, sourceRef,
        (summaries ?: emptyList<PracticeCardSummary>()) as List<PracticeCardSummary>,
        (remainingTypes ?: emptyList<CardType>()) as List<CardType>,
        noBankCards, noData, cap, resetAt, needsTodayDeck, pendingCount, unlimited, maxCount,
    )

    /** Cards of today's deck not done yet. */
    @JvmField val availableCount: Int = (totalCount - doneCount).coerceAtLeast(0)

    /** A session may start while the plan has no daily limit or today's done cards are under it. */
    fun canStartSession(): Boolean = unlimited || dailyLimit <= 0 || doneCount < dailyLimit
}

/** The next card of today's deck: its type, title, subtitle, target and how many cards follow it. */
data class PracticeSourceRef(
    val type: CardType,
    val title: String,
    val subtitle: String,
    val target: String?,
    val moreCount: Int,
)

/** One card of today's deck in the hub's summary: a score only for shadowing, correct for cloze/choice. */
data class PracticeCardSummary(
    val type: CardType,
    val title: String,
    val score: Int?,
    val correct: Boolean?,
) {
    @Suppress("UNUSED_PARAMETER")
    constructor(type: CardType, title: String, score: Int?, correct: Boolean?, mask: Int) : this(type, title, score, correct)
}

/** A card's header: the title shown above it and what it practises. */
data class PracticeHeader(@JvmField val title: String, @JvmField val target: String?)
