package unnamed

import timber.log.Timber

/**
 * Coroutine bodies launched by [InboxListViewModel].
 */
internal class InboxListCoroutine(private val viewModel: InboxListViewModel) {

    /**
     * Fetches the inbox for first paint and marks the list as loaded, or as
     * failed when the fetch errors.
     */
    suspend fun fetchInitialInbox() {
        viewModel.refreshInboxUseCase(Unit)
            .onSuccess { viewModel.inboxState.value = InboxListState.Loaded }
            .onFailure { e ->
                Timber.e(e, "InboxList initial inbox fetch failed")
                viewModel.inboxState.value = InboxListState.Failed
            }
    }

    /**
     * Refreshes without touching inboxState, so the list keeps its current content when the fetch
     * fails; a failure is only logged.
     */
    suspend fun refreshInbox() {
        viewModel.refreshInboxUseCase(Unit).onFailure { e ->
            Timber.e(e, "Inbox refresh failed")
        }
        // Cleared after both success and failure, so refreshing never stays true after a failed
        // fetch.
        viewModel.refreshing.value = false
    }

    /**
     * Fetches the crew roster and maps each member's agent id to the
     * upper-cased role. On failure the current roles are kept.
     */
    suspend fun fetchCrewRoles() {
        viewModel.fetchCrewUseCase(Unit)
            .onSuccess { crew ->
                viewModel.crewRoles.value = crew.associate { it.agentId to it.role.uppercase() }
            }
            .onFailure { e ->
                Timber.w(e, "InboxList fetchCrew failed \u2014 keeping AgentDirectory fallback roles")
            }
    }
}
