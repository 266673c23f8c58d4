package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Suspend block of a [SessionManager]. Without a current session it drains the event channel and
 * runs one session per start event; with one it forwards that session's updates until the session
 * completes or aborts.
 */
public class DrainSessionLambda private constructor(
    private val mode: Int,
    private val current: Ref.ObjectRef<SessionEvent?>?,
    private val state: SessionManager,
) : suspend (Any?) -> Unit {

    public constructor(state: SessionManager) : this(1, null, state)

    public constructor(current: Ref.ObjectRef<SessionEvent?>, state: SessionManager) : this(0, current, state)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?) {
        // Mode 0 comes from the two-argument constructor and forwards one session; mode 1 drains
        // the whole channel.
        when (mode) {
            0 -> claimSession(receiver as (SessionUpdate) -> Unit)
            else -> drain(receiver as CoroutineScope)
        }
    }

    /**
     * Forwards updates of the current session until it completes or aborts.
     */
    private suspend fun claimSession(emit: (SessionUpdate) -> Unit) {
        // Only the mode 0 constructor sets this, and it always passes a non-null ref.
        val current = this.current!!
        while (true) {
            // On the first pass this is the start event stored by drain, which is neither emitted
            // nor ends the loop.
            val event = current.element
            if (event is SessionCompleted || event is SessionAborted) {
                break
            }
            if (event is SessionUpdate) {
                emit(event)
            }
            current.element = state.events?.receive()
        }
    }

    /**
     * Takes events while the scope is active and runs a session for each start event.
     */
    private suspend fun drain(scope: CoroutineScope) {
        while (scope.isActive) {
            // A fresh ref per session lets claimSession write the final event here, where it is
            // read after streaming returns.
            val session = Ref.ObjectRef<SessionEvent?>()
            session.element = state.events?.receive()
            val started = session.element
            // Events other than a start that arrive outside a session are dropped.
            if (started !is SessionStarted) {
                continue
            }
            SessionManager.onSessionStarted(state, started)
            try {
                state.streamUpdates(DrainSessionLambda(session, state))
                // claimSession exits only on a completed or aborted event, so this holds the event
                // that ended the session.
                val end = session.element
                if (end is SessionCompleted) {
                    SessionManager.onSessionCompleted(state, end)
                } else if (end is SessionAborted) {
                    SessionManager.onSessionAborted(state)
                }
            } catch (e: CancellationException) {
                // A cancelled session ends like an aborted one; draining goes on while the scope is active.
                SessionManager.onSessionAborted(state)
            }
        }
    }
}
