package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device-support monitor ("PronDeviceSupportMonitor"): whether this device can run the
 * on-device pronunciation engine, read from the engine config and the scorer ([DeviceSupportCheck]).
 * One instance for the app; screens read [supportState].
 */
class ShadowingSession(
    val sessionRepository: SessionRepository,
    val deviceSupportProvider: PhonemeScorer,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val timeoutMillis: Long = CONFIG_TIMEOUT_MS,
) {
    /** The last verdict; [DeviceSupportUnknown] until a check ran or while the client engine is off. */
    val supportState = MutableStateFlow<DeviceSupport>(DeviceSupportUnknown)

    /** Reads the config (falling back to the last known one) and publishes the device's support. */
    suspend fun checkDeviceSupport(): Any = DeviceSupportCheck(this, 1).run()

    /** The engine was found unsupported on this device: check again so [supportState] says why. */
    suspend fun report() {
        checkDeviceSupport()
    }

    private companion object {
        const val CONFIG_TIMEOUT_MS = 3_000L
    }
}
