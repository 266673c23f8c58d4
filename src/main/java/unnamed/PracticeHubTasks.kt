package unnamed

import com.fennolor.aimatee.core.navigation.PracticeReadyBus
import com.fennolor.aimatee.domain.usecase.practice.FetchPracticeStatsUseCase
import com.fennolor.aimatee.domain.usecase.practice.LoadCachedPracticeHubUseCase
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** The hub's state flow, typed (the Java view model holds it raw). */
@Suppress("UNCHECKED_CAST")
internal val PracticeHubViewModel.hubState: MutableStateFlow<PracticeUiState>
    get() = stateFlow as MutableStateFlow<PracticeUiState>

/** A copy of the hub state with the named fields replaced (the mentee/filter ids always carry over). */
internal fun PracticeUiState.copyOf(
    loadPhase: LoadPhase = this.loadPhase,
    rows: ImmutableList<*> = this.rows,
    dueCount: Int? = this.dueCount,
    warmupsUsedToday: Int = this.warmupsUsedToday,
    warmupCap: Int = this.warmupCap,
    week: ImmutableList<*> = this.week,
    streakDays: Int = this.streakDays,
    today: QuotaLimits? = this.today,
    pastDays: ImmutableList<*> = this.pastDays,
    showUpsell: Boolean = this.showUpsell,
    moreBusy: Boolean = this.moreBusy,
    openTodayDeck: Boolean = this.openTodayDeck,
    isRefreshing: Boolean = this.isRefreshing,
    notice: String? = this.notice,
    replayCard: PracticeSourceItem? = this.replayCard,
    errorMessage: String? = this.errorMessage,
    todayDeckOk: Boolean? = this.todayDeckOk,
    deckHistoryOk: Boolean? = this.deckHistoryOk,
    statsOk: Boolean? = this.statsOk,
): PracticeUiState = PracticeUiState(
    loadPhase, rows, dueCount, warmupsUsedToday, warmupCap, drillMistakeEntryId, deckFilter, week, streakDays, today,
    pastDays, showUpsell, moreBusy, openTodayDeck, isRefreshing, notice, replayCard, errorMessage, todayDeckOk,
    deckHistoryOk, statsOk,
)

/** The hub's offset from UTC in minutes, as the practice endpoints take it. */
internal fun PracticeHubViewModel.tzOffsetMinutes(): Int = (zoneOffsetMinutes.invoke() as Number).toInt()

/** Shows the hub cached on disk (today's deck, deck history, stats) while the live loads run. */
class PracticeHubCacheLoad(
    private val viewModel: PracticeHubViewModel,
    private val loadCached: LoadCachedPracticeHubUseCase,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cached = runCatching { loadCached.invoke(Unit) }.getOrNull() as PracticeHubSnapshot? ?: return
        val today = PracticeHubViewModel.todayDateString(viewModel)
        val deck = cached.todayDeck?.takeIf { it.deckDate == today }?.let { viewModel.mapToState(it) }
        viewModel.hubState.update { s ->
            // Live results that landed first win over the cache.
            s.copyOf(
                today = s.today ?: deck,
                week = if (s.deckHistoryOk == null && cached.deckSummaries != null) {
                    PracticeHubViewModel.buildWeekDays(viewModel, cached.deckSummaries, today, s.today ?: deck)
                } else s.week,
                pastDays = if (s.deckHistoryOk == null && cached.deckSummaries != null) {
                    cached.deckSummaries.filter { it.deckDate != today }
                        .map { PracticeHubViewModel.toDeckUi(viewModel, it, today) }.toImmutableList()
                } else s.pastDays,
                streakDays = if (s.statsOk == null) cached.stats?.streakDays ?: s.streakDays else s.streakDays,
            )
        }
        PracticeHubViewModel.logTiming(viewModel, "cached hub shown")
    }
}

/** Reloads today's deck each time the practice-ready bus signals a new deck. */
class PracticeHubReadyWait(
    private val readyBus: PracticeReadyBus,
    private val viewModel: PracticeHubViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        readyBus.signals.filterNotNull().collect {
            viewModel.startLoading()
        }
    }
}

/** Loads the practice stats (streak) for the hub; a failure leaves the streak and marks the stats failed. */
class PracticeHubBackgroundLoad(
    private val viewModel: PracticeHubViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPracticeStatsUseCase.invoke(FetchPracticeStatsUseCase.Input(viewModel.tzOffsetMinutes()))
            .onSuccess { stats ->
                stats as PracticeStats
                viewModel.hubState.update { it.copyOf(streakDays = stats.streakDays, statsOk = true) }
                PracticeHubViewModel.logTiming(viewModel, "stats landed")
            }
            .onFailure { error ->
                Timber.e(error, "Practice hub: stats failed")
                viewModel.hubState.update { it.copyOf(statsOk = false) }
            }
    }
}
