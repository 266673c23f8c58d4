package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennolor.aimatee.R
import com.fennolor.aimatee.domain.usecase.auth.ObserveCurrentUserUseCase
import com.fennolor.aimatee.domain.usecase.dashboard.ObserveDashboardStatsUseCase
import com.fennolor.aimatee.domain.usecase.memory.DeleteMemoryEntryUseCase
import com.fennolor.aimatee.domain.usecase.memory.ObserveAllMemoryUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.math.roundToInt

/** The memory dashboard's load: Ready and Empty once the first list arrived. */
enum class DashboardPhase { Loading, Error, Empty, Ready }

/** What a memory card shows: the text, its category, how long ago it was added and who noted it (null: the AI mate). */
data class MemoryDetails(val text: String, val category: MemoryCategory, val timeLabel: String, val sourceName: String?)

data class MemoryCard(val id: String, val details: MemoryDetails)

/**
 * The memory dashboard: every remembered entry ([cards]), the category filter, the dashboard's
 * weekly fluency delta and voice minutes, and a banner for a failed action or refresh.
 */
data class MemoryDashboardState(
    val phase: DashboardPhase = DashboardPhase.Loading,
    val memoryCount: Int = 0,
    val lastAdded: String? = null,
    val cards: List<MemoryCard> = emptyList(),
    val selectedCategory: MemoryCategory? = null,
    val refreshing: Boolean = false,
    val banner: String? = null,
    val voiceMinutes: Int = 0,
    val weeklyDelta: Int? = null,
) {
    /** The cards of the selected category, or all of them. */
    val items: List<MemoryCard>
        get() = selectedCategory?.let { c -> cards.filter { it.details.category == c } } ?: cards
}

/**
 * The memory dashboard's view model (the factory's name for it): the user's memory of every agent,
 * polled, filtered by category, one entry deleted at a time, with the dashboard's stats.
 */
class ErrorMapper(
    @JvmField val application: Application,
    private val observeAllMemory: ObserveAllMemoryUseCase,
    private val deleteMemoryEntry: DeleteMemoryEntryUseCase,
    private val observeCurrentUser: ObserveCurrentUserUseCase,
    private val observeDashboardStats: ObserveDashboardStatsUseCase,
    authSession: AuthSession,
    @JvmField val clock: () -> Long,
) : ViewModel() {
    private val mutableState = MutableStateFlow(MemoryDashboardState())
    val state: StateFlow<MemoryDashboardState> = mutableState.asStateFlow()

    /** The memory poll; a retry replaces it. */
    @JvmField var job: Job? = null

    /** Entries being deleted: kept off the list even if a poll still returns them. */
    private val deleting = LinkedHashSet<String>()

    init {
        (authSession as? EventBus)?.track(MemoryDashboardOpenedEvent())
        job = load()
        viewModelScope.launch {
            (observeDashboardStats(Unit) as Flow<DashboardStats>)
                .catch { Timber.w(it, "Memory: dashboard stats failed") }
                .collect { stats ->
                    mutableState.update {
                        it.copy(
                            voiceMinutes = stats.voiceMinutesWeek,
                            weeklyDelta = if (stats.fluencyCalibrated) stats.weekDelta.roundToInt() else null,
                        )
                    }
                }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun load(): Job = viewModelScope.launch {
        (observeCurrentUser(Unit) as Flow<UserProfile?>)
            .filterNotNull()
            .map { it.userId }
            .distinctUntilChanged()
            .flatMapLatest { userId -> observeAllMemory(userId) as Flow<List<MemoryEntry>> }
            .catch { error ->
                Timber.w(error, "Memory: load failed")
                mutableState.update {
                    if (it.phase == DashboardPhase.Ready || it.phase == DashboardPhase.Empty) {
                        it.copy(refreshing = false, banner = application.getString(R.string.meta_memory_error_title))
                    } else {
                        it.copy(phase = DashboardPhase.Error, refreshing = false)
                    }
                }
            }
            .collect { entries -> show(entries.filter { it.entryId !in deleting }) }
    }

    private fun show(entries: List<MemoryEntry>) {
        val now = clock()
        val cards = entries.map { entry ->
            val source = entry.agentName ?: entry.agentNamespace.takeUnless { it.equals("aimatee", ignoreCase = true) }
            MemoryCard(entry.entryId, MemoryDetails(entry.text, entry.category, age(entry.createdAt, now), source))
        }
        val latest = entries.maxByOrNull { it.createdAt }
        mutableState.update {
            it.copy(
                phase = if (cards.isEmpty()) DashboardPhase.Empty else DashboardPhase.Ready,
                memoryCount = cards.size,
                lastAdded = latest?.let { e -> application.getString(R.string.meta_memory_last_added, age(e.createdAt, now)) },
                cards = mergeCards(cards, it.cards),
                refreshing = false,
            )
        }
    }

    /** How long ago [createdAt] was, as of [now]: just now, minutes, hours or days. */
    private fun age(createdAt: Long, now: Long): String {
        val seconds = ((now - createdAt) / 1000L).coerceAtLeast(0L)
        return when {
            seconds < 60L -> application.getString(R.string.meta_memory_age_just_now)
            seconds < 3600L -> application.getString(R.string.meta_memory_age_minutes, (seconds / 60L).toInt())
            seconds < 86400L -> application.getString(R.string.meta_memory_age_hours, (seconds / 3600L).toInt())
            else -> application.getString(R.string.meta_memory_age_days, (seconds / 86400L).toInt())
        }
    }

    /** Shows only [category]'s entries; null, or the selected category again, shows all. */
    fun map(category: MemoryCategory?) {
        mutableState.update { it.copy(selectedCategory = if (category == it.selectedCategory) null else category) }
    }

    /** Deletes one entry: it leaves the list at once, and comes back with a banner if the server refuses. */
    fun delete(entryId: String) {
        if (!deleting.add(entryId)) return
        val before = state.value.cards
        mutableState.update { s ->
            val cards = s.cards.filter { it.id != entryId }
            s.copy(cards = cards, memoryCount = cards.size, phase = if (cards.isEmpty()) DashboardPhase.Empty else s.phase)
        }
        viewModelScope.launch {
            deleteMemoryEntry(entryId).onFailure { error ->
                Timber.w(error, "Memory: delete failed")
                mutableState.update { s ->
                    val restored = before.filter { card -> card.id == entryId } + s.cards
                    s.copy(cards = restored, memoryCount = restored.size, phase = DashboardPhase.Ready,
                        banner = application.getString(R.string.meta_practice_hub_action_error))
                }
            }
            deleting.remove(entryId)
        }
    }

    /** Loads again after an error; ignored while a load is under way. */
    fun retry() {
        val current = state.value
        if (current.phase == DashboardPhase.Loading || current.refreshing) return
        mutableState.update { it.copy(phase = if (it.phase == DashboardPhase.Error) DashboardPhase.Loading else it.phase, refreshing = true, banner = null) }
        job?.cancel()
        job = load()
    }

    fun dismissBanner() {
        mutableState.update { it.copy(banner = null) }
    }

    companion object {
        /** The polled [items], keeping the card already shown where it is unchanged. */
        @JvmStatic
        fun mergeCards(items: List<MemoryCard>, shown: List<MemoryCard>): List<MemoryCard> {
            val byId = shown.associateBy { it.id }
            return items.map { card -> byId[card.id]?.takeIf { it == card } ?: card }
        }
    }
}

/** The companion of [MemoryDashboardOpenedEvent]. */
class MemoryDashboardOpenedCompanion
