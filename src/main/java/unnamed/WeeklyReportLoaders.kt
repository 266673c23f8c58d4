package unnamed

import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.domain.usecase.meeting.ObserveMeetingsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase
import com.fennolor.aimatee.domain.usecase.practice.FetchTodayDeckUseCase
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

// The loaders [WeeklyReportViewModel] starts: each writes only its own section of the state.

@Suppress("UNCHECKED_CAST")
private val WeeklyReportViewModel.ui: MutableStateFlow<ProgressOverviewUiState>
    get() = uiState as MutableStateFlow<ProgressOverviewUiState>

@Suppress("UNCHECKED_CAST")
private val WeeklyReportViewModel.userIds: Flow<String>
    get() = (pendingAction as MutableStateFlow<String?>).filterNotNull()

/** Logs a failed stream and ends it; the section keeps what it showed. */
fun <T> logFailure(flow: Flow<T>, message: String): Flow<T> = flow.catch { Timber.e(it, message) }

/**
 * [flow] ended by the view model's handler of a failed stream, ErrorHandlingContinuation [index]: 0 the mistake
 * ledger, 1 the weekly report, 2 the current user; it logs the failure and shows it in its section.
 */
@Suppress("UNCHECKED_CAST")
fun <T> handledBy(flow: Flow<T>, vm: WeeklyReportViewModel, index: Int): Flow<T> =
    flow.catch(ErrorHandlingContinuation(index, null, vm) as suspend FlowCollector<T>.(Throwable) -> Unit)

/** The signed-in user's weekly report, observed again for each new user id. */
@OptIn(ExperimentalCoroutinesApi::class)
fun weeklyReports(vm: WeeklyReportViewModel): Flow<WeeklyReportData?> =
    handledBy(vm.userIds.flatMapLatest { userId -> vm.observeWeeklyReport.invoke(userId) ?: emptyFlow() }, vm, 1)

/** Recent pronunciation sessions and sound stats. */
fun launchPronunciation(vm: WeeklyReportViewModel): Job =
    vm.viewModelScope.launch { ProgressOverviewLoader(vm).load() }

/** The practice streak; on failure the streak stays unshown. */
fun launchPracticeStats(vm: WeeklyReportViewModel): Job = vm.viewModelScope.launch {
    vm.fetchPracticeStats(FetchPracticeStatsUseCase.Input(vm.valueProvider.invoke() as Int))
        .onSuccess { stats ->
            val practice = stats as PracticeStats
            vm.ui.update { it.copy(streak = StreakInfo(practice.streakDays, practice.bestStreak)) }
        }
        .onFailure { Timber.w(it, "ProgressOverview: practice stats failed") }
}

/** The dashboard stats (activity heatmap and the day's figures) as they are polled. */
fun launchDashboardStats(vm: WeeklyReportViewModel): Job = vm.viewModelScope.launch {
    logFailure(vm.observeDashboardStats.invoke(Unit) ?: emptyFlow<DashboardStats>(), "ProgressOverview: dashboard stats failed")
        .collect { WeeklyReportViewModel.applyDashboardStats(vm, it as DashboardStats) }
}

/** The mistake ledger of the signed-in user; a failed stream shows its error in the mistakes section. */
@OptIn(ExperimentalCoroutinesApi::class)
fun launchLedger(vm: WeeklyReportViewModel): Job = vm.viewModelScope.launch {
    handledBy(vm.userIds.flatMapLatest { userId -> vm.observeMistakeLedger.invoke(userId) ?: emptyFlow<List<MistakeEntry>>() }, vm, 0)
        .collect { WeeklyReportViewModel.applyLedgerRecords(vm, it as List<*>) }
}

/** The user's scheduled and running meetings. */
@OptIn(ExperimentalCoroutinesApi::class)
fun launchMeetings(vm: WeeklyReportViewModel, observeMeetings: ObserveMeetingsUseCase): Job = vm.viewModelScope.launch {
    vm.userIds.flatMapLatest { userId -> observeMeetings.invoke(userId) ?: emptyFlow<List<MeetingItem>>() }
        .catch { error ->
            Timber.e(error, "ProgressOverview: meetings failed")
            vm.ui.update { it.copy(meetingsStatus = LoadStatus.Failed) }
        }
        .collect { meetings ->
            val open = (meetings as List<*>).filterIsInstance<MeetingItem>()
                .filter { it.status == ParticipantMode.SCHEDULED || it.status == ParticipantMode.IN_PROGRESS }
            vm.ui.update { it.copy(meetingsStatus = LoadStatus.Ready, openMeetings = open.toImmutableList()) }
        }
}

/** Today's deck; a failed read marks it unavailable. */
fun launchTodayDeck(vm: WeeklyReportViewModel, fetchTodayDeck: FetchTodayDeckUseCase): Job = vm.viewModelScope.launch {
    fetchTodayDeck(FetchTodayDeckUseCase.Input(vm.valueProvider.invoke() as Int))
        .onSuccess { deck -> vm.ui.update { it.copy(todayDeck = DeckSummary.Ready(deck as DeckSnapshot)) } }
        .onFailure { error ->
            Timber.w(error, "ProgressOverview: today deck failed")
            vm.ui.update { it.copy(todayDeck = DeckSummary.Unavailable) }
        }
}
