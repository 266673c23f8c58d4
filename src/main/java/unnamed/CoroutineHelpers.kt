/*
 * Suspending Player extensions that keep reading a timeline for a dispatcher until its items meet
 * a condition, then return the first item, null or a marker. isSettled is the shared test for the
 * two await loops, drainTasks consumes each pass until nothing is pending, and awaitWithTimeout
 * bounds one read by the clock. launchTask and launchUndispatched start work through a
 * StateMachineTask or an undispatched coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@JvmField
val defaultOptions: ComposableFunction = DefaultCallback(3, null, 2)

/**
 * Consumes each item, then rereads on Main; it stops only after a pass with no pending item, so an
 * empty timeline ends at once.
 */
internal suspend fun Player.drainTasks() {
    var t = timeline(MainDispatcher.Main)
    while (true) {
        for (i in t.items) i.consume()
        if (t.items.none { it.pending }) break
        t = timeline(MainDispatcher.Main)
    }
}

internal suspend fun Player.awaitResultFrom(
    requireAll: Boolean = true,
    dispatcher: MainDispatcher = MainDispatcher.Main,
): MediaItem {
    var t = timeline(dispatcher)
    while (!isSettled(t, requireAll, incompatible = false)) {
        t = timeline(dispatcher)
    }
    return t.items[0]
}

internal suspend fun Player.awaitSettled(dispatcher: MainDispatcher): MediaItem {
    var t = timeline(dispatcher)
    while (!isSettled(t, requireAll = false, incompatible = true)) {
        t = timeline(dispatcher)
    }
    return t.items[0]
}

/**
 * With incompatible set, a timeline whose items all have state 2 fails unless its flags share a
 * bit with 0x21; otherwise every item must pass the press-only check when requireAll is true, or
 * the pressed check when false.
 */
internal fun isSettled(timeline: Timeline, requireAll: Boolean, incompatible: Boolean): Boolean {
    if (incompatible) {
        if (timeline.items.all { it.state == 2 }) {
            if ((timeline.flags and 0x21) == 0) return false
        }
    }
    return timeline.items.all { item ->
        if (requireAll) ComposeUiHelpers.isPressOnlyEvent(item) else ComposeUiHelpers.isPressedPointer(item)
    }
}

internal suspend fun launchTask(
    dispatcher: Dispatcher,
    owner: TaskOwner? = null,
    callback: ComposableFunction = defaultOptions,
    onError: ((Throwable) -> Unit)? = null,
) {
    Checks.runScoped(StateMachineTask(dispatcher, callback, owner, null, onError, null, 8))
}

internal fun CoroutineScope.launchUndispatched(
    job: JobHandle,
    block: suspend (JobHandle) -> Unit,
): Job =
    launch(start = CoroutineStart.UNDISPATCHED) { block(job) }

/**
 * The holder starts as PendingResult and is replaced only when the read inside the timeout block
 * completes; a TimeoutException returns TimeoutResult instead.
 */
internal suspend fun Player.awaitWithTimeout(dispatcher: MainDispatcher): Any {
    val holder = DataHolder()
    holder.value = PendingResult
    return try {
        withTimeoutCheck(clock().now()) {
            holder.value = timeline(dispatcher)
        }
        holder.value
    } catch (e: TimeoutException) {
        TimeoutResult
    }
}

/**
 * Returns the first item once all are released, or null as soon as any is consumed or out of
 * bounds for this.bounds.size and padding.
 */
internal suspend fun Player.awaitStable(dispatcher: MainDispatcher): MediaItem? {
    var t = timeline(dispatcher)
    while (true) {
        val items = t.items
        if (items.all { ComposeUiHelpers.isReleasedNotPressed(it) }) return items[0]
        if (items.any { it.isConsumed() || ComposeUiHelpers.isOutOfBounds(it, this.bounds.size, this.padding()) }) return null
        // A later pass may still have claimed the items.
        val finalPass = timeline(MainDispatcher.Final)
        if (finalPass.items.any { it.isConsumed() }) return null
        // Only when the Final pass shows nothing consumed does it read the next timeline for the
        // given dispatcher.
        t = timeline(dispatcher)
    }
}
