package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// Several flow transforms share this class; caseIndex picks which one runs.
class StorylineFlowTransform(
    val caseIndex: Int,
    val sources: StorylineViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Only cases 0, 2 and 3 read value, and they require it to be a String or the cast throws
     * ClassCastException.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> {
                val query = value as String
                // combine emits only after both inbox and quota have emitted once, then again
                // whenever either changes.
                collector.emitAll(
                    combine(
                        sources.observeInbox(query),
                        sources.observeQuota(Unit),
                        CombineTransform(3, null, 13)
                    )
                )
            }

            1 -> {
                collector.emitAll(
                    HandledFlow(sources.observeDashboardStats(Unit), 2, FlowHandlerLambda(3, null, 14))
                )
            }

            2 -> {
                val query = value as String
                collector.emitAll(
                    HandledFlow(MappedFlow(sources.observeMeetings(query), 8), 2, ScreenFlowHandler(3, null, 2))
                )
            }

            3 -> {
                val query = value as String
                collector.emitAll(sources.observeMistakeLedger(query))
            }

            else -> {
                // Every caseIndex other than 0 to 3, negatives included, lands here.
                val roleArcs = MappedFlow(sources.observeCurrentRoleArc(Unit), 9)
                val storylines = sources.observeCurrentStoryline(Unit)
                collector.emitAll(
                    HandledFlow(joinFlows(roleArcs, MappedFlow(storylines, 10)), 2, ScreenFlowHandler(3, null, 3))
                )
            }
        }
    }
}
