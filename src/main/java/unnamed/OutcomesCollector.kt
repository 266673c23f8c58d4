/*
 * Runs one of two billing coroutines for the subscription manager: variant 0 runs a SuspendTask on
 * the main dispatcher, and any other variant collects the purchase submitter's outcomes into a
 * MultiStepEmitter.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OutcomesCollector(private val owner: SubscriptionBillingManager, private val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                withContext(Dispatchers.Main, SuspendTask(owner, null, 5))
            }
            else -> {
                owner.purchaseSubmitter.outcomes.collect(MultiStepEmitter(7, owner))
            }
        }
    }
}
