/*
 * Id 0 hands a LoadRoundSuspend to z21.E. Any other id casts dispatcher to DispatcherScope, which
 * throws if it is not one, and hands a ReplayRoundSuspend to K0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class RoundLaunchCoroutine(
    private val id: Int,
    private val dispatcher: Dispatcher,
    private val scope: Scope2,
) {
    suspend operator fun invoke(receiver: CoroutineScope) {
        when (id) {
            0 -> z21.E(dispatcher, LoadRoundSuspend(receiver = receiver, scope = scope))
            else -> (dispatcher as DispatcherScope).K0(ReplayRoundSuspend(receiver = receiver, scope = scope))
        }
    }
}
