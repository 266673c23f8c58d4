package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

/** Keeps the dashboard stats of the view model up to date. */
internal suspend fun HomeViewModel.collectDashboardStats() {
    // Any upstream error ends collection silently; stats keep their last value.
    observeDashboardStats(Unit)
        .catch { }
        .collect { value -> dashboardStats = value }
}

/** Applies the ledger of the current user each time it changes. */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun HomeViewModel.syncLedger() {
    currentUser
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { user -> observeLedger(user) }
        .onEach(this::applyLedger)
        .catch { }
        .collect()
}

/** Follows the summary of the current user each time it changes. */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun HomeViewModel.syncSummary() {
    currentUser
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { user -> observeSummary(user) }
        .onEach { value -> summary = value }
        .catch { }
        .collect()
}

internal suspend fun HomeViewModel.watchDashboardStats() {
    observeDashboardStats(Unit).collectLatest { }
}
