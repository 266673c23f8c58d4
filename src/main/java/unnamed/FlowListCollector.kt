package unnamed

import java.util.ArrayList

// Collects the holder's flow, handing each value to a collector backed by a fresh list.
internal class FlowListCollector(
    private val holder: FlowHolder,
    private val patchdata: ExpandState,
    private val `returnclass`: Int,
) {
    suspend fun invokeSuspend() {
        // Each invocation starts with a fresh, empty list.
        val items = ArrayList<Any?>()
        holder.flow.collect(inner(items, patchdata, `returnclass`))
    }
}
