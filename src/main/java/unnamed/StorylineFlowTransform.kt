/*
 * Forwards one StorylineViewModel stream into the collector, picked by caseIndex. The query-driven
 * cases cast value to String and the others ignore it. Error handling differs by case: dashboard
 * stats log the error and end, meetings emit the error as a value, the mistake ledger lets errors
 * propagate, and the last case wraps a failure in StreamFailed.
 */
package unnamed

import com.fennolor.aimatee.domain.model.RoleArc
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import timber.log.Timber
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// Several flow transforms share this class; caseIndex picks which one runs.
class StorylineFlowTransform(
    val caseIndex: Int,
    val sources: StorylineViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                val query = value as String
                // Emits a pair whenever either side changes, once both have emitted; null quotas
                // are filtered out first.
                collector.emitAll(
                    combine(
                        sources.observeInbox(query),
                        sources.observeQuota(Unit).filterNotNull(),
                    ) { inbox, quota -> Pair(inbox, quota) }
                )
            }

            1 -> {
                collector.emitAll(
                    sources.observeDashboardStats(Unit).catch { Timber.w(it, "Today: dashboard stats failed") }
                )
            }

            2 -> {
                val query = value as String
                // The map widens the element type to Any? so catch can emit the Throwable itself
                // into the same stream.
                collector.emitAll(
                    sources.observeMeetings(query).map<Any?, Any?> { it }.catch { emit(it) }
                )
            }

            3 -> {
                val query = value as String
                collector.emitAll(sources.observeMistakeLedger(query))
            }

            else -> {
                // Role arcs and storylines are merged and tagged with their own wrapper, so the
                // collector can tell which one changed.
                val roleArcs = sources.observeCurrentRoleArc(Unit).map { RoleSelected(it as RoleArc?) }
                val storylines = sources.observeCurrentStoryline(Unit)
                collector.emitAll(
                    merge(roleArcs, storylines.map { ActionSelected(it as Storyline?) }).catch { emit(StreamFailed(it)) }
                )
            }
        }
    }
}
