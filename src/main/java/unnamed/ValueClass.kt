package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * How a practice card's shadow attempt (POST /practice/cards/{id}/shadow) came out.
 * NotScoredLocally and DifferentSentence (Java) are its other cases.
 */
interface ValueClass

/** A scored take: the updated card, the pronunciation (null when the server sent none) and the deck progress. */
data class ShadowCardFeedback(
    val card: PracticeCardData,
    val pronunciation: PronunciationTurn?,
    val attemptId: String?,
    val attemptAudioUrl: String?,
    val attemptsRemaining: Int,
    val score: Int,
    val xpAwarded: Int,
    val deckProgress: DeckProgress,
    val wordHelp: ImmutableList<ShadowWordHelp>,
) : ValueClass

/** The monthly shadowing cap (429) or a plan requirement (403 plan_required, as 0/0). */
data class ShadowingLimit(val used: Int, val limit: Int) : ValueClass

/** 409 ref_stale on a card: score again against [paRef] and resend. */
data class RefStaleCard(val paRef: PaReference?) : ValueClass

data class UnavailableCard(val reason: SkipReason?) : ValueClass

data class RejectedCard(val code: String) : ValueClass

data object UpdateRequiredCard : ValueClass

/** Why a take scored nothing on the device (NotScoredLocally). */
enum class Block { NO_REFERENCE, UNSUPPORTED, MODEL_NOT_READY }
