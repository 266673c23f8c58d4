package unnamed

import kotlinx.collections.immutable.ImmutableList

/** The meta chat screen's state, folded by [ChatViewModel.publishUiState] from its holders. */
data class UiState @JvmOverloads constructor(
    @JvmField val state: LoadState2,
    @JvmField val messages: ImmutableList<ThreadMessage>,
    @JvmField val draft: String,
    @JvmField val sendState: SendState,
    @JvmField val isSending: Boolean,
    @JvmField val headerStatus: String,
    @JvmField val isOnline: Boolean,
    @JvmField val errorMessage: String?,
    @JvmField val headerTitle: String?,
    @JvmField val quickReplies: ImmutableList<QuickReply>,
    @JvmField val hasNewReplies: Boolean,
    /** A send was refused at the plan's message cap ([QuotaExceededException]). */
    @JvmField val quotaReached: Boolean = false,
)
