package unnamed

import kotlinx.collections.immutable.ImmutableList

/** Where the daily warm-up stands, as [PracticeWarmupViewModel] derives it from the cards and the quota. */
sealed interface WarmupStatus {
    data object Loading : WarmupStatus
    /** Pending cards are waiting. */
    data object Ready : WarmupStatus
    /** No pending cards and the day's warm-ups are used up. */
    data object AtCap : WarmupStatus
    /** No pending cards, warm-ups left. */
    data object CaughtUp : WarmupStatus
    /** The card fetch failed. */
    data object Error : WarmupStatus
}

/** The warm-up screen's single published state (positional, as [PracticeWarmupViewModel] builds it). */
data class WarmupUiState(
    val status: WarmupStatus,
    val inboxPending: Int,
    val quotaUsed: Int,
    val quotaLimit: Int,
    val items: ImmutableList<PracticeSourceItem>,
    val currentIndex: Int,
    val practiceSheetActive: Boolean,
    val pendingShadowKeys: ImmutableList<String>,
    val gradedDotKeys: ImmutableList<String>,
    val failedDotKeys: ImmutableList<String>,
    val clozeSubmittedCount: Int,
    val shadowSuccessKeys: ImmutableList<String>,
    val selectedItemId: String?,
)
