package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The session glue: the activity pings and push-token upload ([PushRegistrar]), the process
 * lifecycle observer that starts them, the analytics the view models and the identity bridge
 * take (as [EventBus] or [AuthSession]), and the bridge that app start runs. The device's FCM token
 * ([FcmTokenLookup]) is asked by the observer and by the sign-out call.
 */
val sessionGlueModule = module {
    single { PushRegistrar(get(), get()) }
    single { FcmTokenLookup.Firebase }
    single { AppLifecycleObserver(get(), get()) }
    single { Analytics(androidContext()) } binds arrayOf(EventBus::class, AuthSession::class)
    single { AnalyticsIdentityBridge(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
}
