/*
 * Runs one coworker DM task picked by caseIndex on the view model's state.
 */
package unnamed

import timber.log.Timber

import kotlinx.coroutines.delay

internal suspend fun coworkerDmCoroutine(caseIndex: Int, dmState: CoworkerDmViewModel) {
    when (caseIndex) {
        0 -> dmState.resolveThreadId()
        1 -> dmState.refreshQuota(Unit).onFailure { err ->
            Timber.w(err, "CoworkerDm[%s] refreshQuota failed", dmState.coworkerId)
        }
        2 -> {
            // Waits one minute, then clears isSending.
            delay(60_000)
            dmState.isSending.value = false
        }
        3 -> {
            dmState.voiceMemoScorer.warmUp()
        }
    
        else -> dmState.deviceCapabilities.checkDeviceSupport()
    }
}
