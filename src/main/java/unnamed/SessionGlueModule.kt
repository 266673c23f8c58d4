package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * The session glue: the activity pings and push-token upload ([PushRegistrar]), the process
 * lifecycle observer that starts them, and the analytics the view models and the identity
 * bridge take (as [EventBus] or [AuthSession]).
 */
val sessionGlueModule = module {
    single { PushRegistrar(get(), get()) }
    single { AppLifecycleObserver(get()) }
    single { Analytics(androidContext()) } binds arrayOf(EventBus::class, AuthSession::class)
}
