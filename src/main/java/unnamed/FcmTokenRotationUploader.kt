/*
 * Sends one captured push token to the use case held in the service's lazyService. A failed result
 * is logged and not rethrown, so the calling coroutine completes normally either way.
 */
package unnamed

import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import com.fennolor.aimatee.push.AimateePushService
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Uploads one rotated push token. The token is captured at construction.
 */
class FcmTokenRotationUploader(val service: AimateePushService, val token: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val registerPushToken = this.service.lazyService.value
        val input = RegisterPushTokenUseCase.Input(this.token)
        val r = registerPushToken.invoke(input)
        val e = r.exceptionOrNull()
        if (e != null) {
            Timber.e(e, "Failed to upload rotated FCM token")
        }
    }
}
