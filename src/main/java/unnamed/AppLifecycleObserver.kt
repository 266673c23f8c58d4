package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import com.fennolor.aimatee.AimateeApplication
import com.fennolor.aimatee.domain.usecase.push.RegisterPushTokenUseCase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Joins the process lifecycle to [PushRegistrar] and registers the device's push token whenever a
 * session starts.
 */
class AppLifecycleObserver(private val pushRegistrar: PushRegistrar, private val fcmToken: FcmTokenLookup) {

    /** Starts the foreground/background pings; must run on the main thread. */
    fun runObserve() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(pushRegistrar)
    }

    /**
     * With a session, uploads the current FCM token. Signing out unregisters nothing here; the
     * sign-out call sends the token itself. A failure (no Firebase, offline) is only logged.
     */
    suspend fun onSessionChanged(application: AimateeApplication, hasSession: Boolean) {
        if (!hasSession) return
        runCatching {
            val token = checkNotNull(fcmToken.token())
            pushRegistrar.registerPushTokenUseCase(RegisterPushTokenUseCase.Input(token)).getOrThrow()
        }.onFailure { Timber.w(it, "push token registration failed") }
    }
}

/**
 * The device's FCM registration token, as Firebase gives it. Where Firebase isn't set up it fails,
 * and its callers go without: the session's registration and the sign-out call.
 */
fun interface FcmTokenLookup {
    suspend fun token(): String?

    companion object {
        val Firebase = FcmTokenLookup { FirebaseMessaging.getInstance().token.await() }
    }
}
