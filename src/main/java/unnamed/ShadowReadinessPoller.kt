package unnamed

import com.fennolor.aimatee.domain.usecase.shadowing.LocalEngineStatus
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring
import kotlinx.coroutines.delay

/**
 * Readiness poller.
 *
 * Polls the local scoring engine until it leaves the loading state or the time limit runs out.
 */
class ShadowReadinessPoller(
    private val scoring: LocalShadowScoring,
    private val sink: ShadowingViewModel,
) {

    suspend operator fun invoke() {
        val pollInterval = 2_000L
        val maxDuration = 600_000L

        var elapsed = 0L
        while (elapsed < maxDuration) {
            // The first check happens only after one interval. At most 300 checks fit in the
            // 600-second limit, after which the poller returns without reporting any status.
            delay(pollInterval)
            elapsed += pollInterval
            if (scoring.isReady()) {
                val status = scoring.prepare()
                sink.onEngineStatusChanged(status)
                // Keep polling only while the engine is still loading
                if (status != LocalEngineStatus.Loading) {
                    return
                }
            }
        }
    }
}
