/*
 * Mode 0 fetches the engine config from the session repository; any other mode bounds that fetch
 * by the session timeout, falls back to the latest config, and publishes a device-support verdict
 * to supportState.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class DeviceSupportCheck(private val owner: ShadowingSession, private val mode: Int) {
    suspend fun run(): Any = when (mode) {
        0 -> owner.sessionRepository.fetchConfig()
        else -> runWithTimeout()
    }

    private suspend fun runWithTimeout(): DeviceSupport {
        val repo = owner.sessionRepository
        val config = try {
            withTimeoutOrNull(owner.timeoutMillis) {
                // A timeout gives null, which falls back to latestConfig.
                DeviceSupportCheck(owner, 0).run() as PronunciationEngineConfig?
            } ?: repo.latestConfig()
        } catch (ex: CancellationException) {
            // Rethrown so coroutine cancellation is not logged as a read failure.
            throw ex
        } catch (ex: Exception) {
            Timber.w(ex, "PronDeviceSupportMonitor: config read failed")
            repo.latestConfig()
        }
        val verdict = if (config.useClientEngine()) {
            owner.deviceSupportProvider.deviceSupport()
        } else {
            DeviceSupportUnknown
        }
        owner.supportState.value = verdict
        return verdict
    }
}
