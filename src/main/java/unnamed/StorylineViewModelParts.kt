package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.coroutines.Continuation

// The small suspend lambdas StorylineViewModel's constructor wires into its flows. Each keeps the
// constructor shape the view model calls it with (arity, continuation, case id).

/** The view model's companion holder; it holds nothing. */
class StorylineViewModelCompanion

/** Swallows a failed Today pipeline after logging it, so the other cards keep updating. */
class FlowErrorHandler(arity: Int, completion: Continuation<*>?, private val id: Int) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.w(error, "Today pipeline %d failed", id)
    }

    /** [flow] with its failures handled here (Flow.catch, which Java cannot name). */
    fun caught(flow: Flow<*>): Flow<Any?> = flow.catch { invoke(this, it) }
}

/** A storyline refresh cue (beat advanced, mission completed): reload everything. */
class RefreshSignalHandler(private val viewModel: StorylineViewModel, completion: Continuation<*>?, id: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(signal: Any?) {
        viewModel.refresh("signal", true)
    }
}

/** Pairs the selected id with the retry counter; only the id goes on. */
class StorylineRetryCombine(arity: Int, completion: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(id: Any?, retry: Any?): Any? = id
}

/** Combines two values into a [Pair]. */
class PairCombine(arity: Int, completion: Continuation<*>?, id: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}

/** Re-emits the loaded meetings once a minute, so "in N minutes" and "overdue" stay current. */
class MeetingFlatMap(arity: Int, completion: Continuation<*>?, id: Int) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, meetings: Any?) {
        while (true) {
            collector.emit(meetings)
            delay(60_000L)
        }
    }
}

/** A selected role: starts its first arc when none is active, then reloads the storyline. */
class ArcSelectionHandler(private val viewModel: StorylineViewModel, completion: Continuation<*>?, id: Int) :
    suspend (Any?) -> Unit {
    override suspend fun invoke(selection: Any?) {
        val role = (selection as? Pair<*, *>)?.first as? UserRole ?: return
        if (viewModel.ensureRoleArc(role).getOrNull() == true) viewModel.refresh("arc", true)
    }
}

/**
 * A load request: refreshes the quota (the quota card reads the cached one), then waits for the
 * first storyline; if none comes in time while the screen still shows Loading, the screen shows
 * the error.
 */
class StorylineLoader(
    private val viewModel: StorylineViewModel,
    private val reason: String,
    completion: Continuation<*>?,
    id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Today: storyline load (%s)", reason)
        viewModel.refreshQuota.invoke(Unit).onFailure { Timber.w(it, "Today: quota refresh failed") }
        val storyline = withTimeoutOrNull(15_000L) {
            runCatching { viewModel.observeCurrentStoryline.invoke(Unit).first() }.getOrNull()
        }
        if (storyline == null) {
            viewModel.uiStateFlow.update { state ->
                state as TodayUiState
                if (state.loadPhase == LoadPhase.Loading) {
                    TodayUiState.copy(state, LoadPhase.Error, null, null, null, null, false, null, null, null, null, null, null, 4094)
                } else state
            }
        }
    }
}

/** Makes sure the user's role has an arc running (the role comes from the profile). */
class RoleArcLoader(
    private val viewModel: StorylineViewModel,
    private val reason: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val role = withTimeoutOrNull(10_000L) {
            viewModel.selectedArcId.first { it != null }
        } as? UserRole ?: return
        if (viewModel.ensureRoleArc.invoke(role).getOrNull() == true) viewModel.refresh(reason, true)
    }
}

/**
 * Completes ([kind] 1) or skips (0) one mission, then refreshes Today whatever the answer (a
 * mission already done shows as done); a mission already being sent is not sent again.
 */
class MissionAction(
    private val viewModel: StorylineViewModel,
    private val missionId: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val pending = viewModel.pendingMissionIds as MutableSet<String>
        if (!pending.add(missionId)) return
        val result = try {
            if (kind == 1) viewModel.completeMission.invoke(missionId) else viewModel.skipMission.invoke(missionId)
        } finally {
            pending.remove(missionId)
        }
        result.onFailure { Timber.w(it, "Today: mission %s (%d) failed", missionId, kind) }
        viewModel.refresh("mission", true)
    }
}

/** The crew agents of inbox threads, as [AgentEntry] (id and persona; null persona when unknown), for Today's cards. */
object InboxAgents {
    @JvmStatic
    fun of(thread: InboxThread): AgentEntry? {
        val agentId = thread.agentId ?: return null
        val persona = thread.persona?.let { p -> Level2.entries.firstOrNull { it.name.equals(p.trim(), ignoreCase = true) } }
        return AgentEntry(agentId, persona, "", "", "", "")
    }

    /** The agents of [threads], in inbox order. */
    @JvmStatic
    fun agentsOf(threads: List<*>): Iterator<AgentEntry> =
        threads.asSequence().mapNotNull { (it as? InboxThread)?.let(::of) }.iterator()
}
